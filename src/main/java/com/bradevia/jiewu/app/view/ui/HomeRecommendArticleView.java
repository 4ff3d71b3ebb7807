/*
 * Article list section. onInit creates an empty adapter, attaches it to a vertical recycler view
 * with nested scrolling turned off, and wires the "all" link. load then fetches a category's
 * articles and replaces the adapter data. Title and category are kept in fields, so a title set
 * before onInit is applied there. The "all" link opens the full list only after load has supplied
 * a category.
 */
package com.bradevia.jiewu.app.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.ArticleListActivity;
import com.bradevia.jiewu.app.adapter.main.ArtcileListAdapter;

import java.util.ArrayList;
import java.util.List;

import max.main.android.widget.BaseWidget;
import com.bradevia.jiewu.biz.manager.ArticleManager;

public class HomeRecommendArticleView extends BaseWidget {

    Element rvRecommends, ll_header, ll_all_lesson, title_text;
    ArtcileListAdapter artcileListAdapter = null;
    String mCate;
    String mTitle;

    public HomeRecommendArticleView(Context context) {
        super(context);
    }

    public HomeRecommendArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRecommendArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend_article;
    }

    @Override
    public void onInit() {
        this.artcileListAdapter = new ArtcileListAdapter(this.max);
        this.artcileListAdapter.setHideType(true);
        // Starts with an empty list so the adapter has a data source before the first load
        // callback arrives.
        this.artcileListAdapter.setDataSource(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.max.getContext());
        this.rvRecommends.toRecycleView().setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list moves with the surrounding page instead of scrolling
        // separately.
        this.rvRecommends.toRecycleView().setNestedScrollingEnabled(false);
        this.rvRecommends.toRecycleView().setAdapter(artcileListAdapter);

        ll_all_lesson.click(v -> {
            if (this.mCate != null) {
                ArticleListActivity.open(this.mTitle, -1, this.mCate);
            }
        });

        if (this.mTitle != null) {
            this.title_text.text(this.mTitle);
        }
    }

    public void load(String cate) {
        this.mCate = cate;
        ArticleManager.instance(max).loadArticleList(this.mCate, 1, 6, r -> {
            if (r.isSuccess()) {
                // On failure the previous list is left on screen unchanged.
                List data = r.getData(List.class);
                this.artcileListAdapter.setDataSource(data);
                this.artcileListAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setTitle(String titile) {
        this.mTitle = titile;
        // The adapter is non-null only after onInit, which is the sign that title_text is bound.
        // Before that the title is only stored, and onInit writes it.
        if (this.artcileListAdapter != null) {
            if (titile != null) {
                this.title_text.text(titile);
            }
        }
    }

}
