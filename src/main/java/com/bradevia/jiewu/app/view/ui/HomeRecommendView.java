/*
 * Recommended-article grid section. The constructors that take attributes read a type from styled
 * attributes, and onInit builds a two-column grid with an empty adapter. Every load overload ends
 * in load(String, int), which asks ArticleManager for a recommend list of one category and type.
 * The category of the latest request is kept in currentCate, so the "all" link opens the list for
 * that category with the title currently shown. Type 3 is always sent as -1, and the no-argument
 * load also switches its category.
 */
package com.bradevia.jiewu.app.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.ArticleListActivity;
import com.bradevia.jiewu.app.adapter.main.RecomendAdapter;
import com.bradevia.jiewu.app.feature.listener.OnLoadListener;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import framework.core.ui.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import max.main.android.widget.BaseWidget;
import shared.lib.core.StyleableAttrs;
import com.bradevia.jiewu.biz.manager.ArticleManager;

public class HomeRecommendView extends BaseWidget {

    Element rvRecommends, titleText, llAllLesson;
    /**
     * Set from attribute index 0 in initArrts, defaulting to 0; it also stays 0 when the view is
     * built without attributes.
     */
    int mType = 0;
    RecomendAdapter adapter;
    OnLoadListener onLoadListener;
    // 默认是视频课程
    String currentCate = "140";


    public HomeRecommendView(Context context) {
        super(context);
    }

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArrts(attrs);
    }

    public HomeRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArrts(attrs);
    }

    @Override
    public void onInit() {
        init();
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_recommend;
    }

    /**
     * Sets up the two-column article list and the "all" entry.
     */
    void init() {
        this.adapter = new RecomendAdapter(max);
        this.adapter.setDataSource(new ArrayList<>());
        this.adapter.setShowTag(true);

        rvRecommends.toView(RecyclerView.class).setAdapter(this.adapter);
        rvRecommends.toView(RecyclerView.class).setNestedScrollingEnabled(false);

        // Two spans per row, so the items fill two columns.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        this.rvRecommends.toRecycleView().setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ArticleModel>() {
            @Override
            public void onItemClick(int position, ArticleModel item) {

            }
        });

        this.llAllLesson.click(v -> {
            // The link uses the title text and category at the time of the click, so it follows
            // whichever load ran last.
            ArticleListActivity.open(titleText.text(), -1, currentCate);
        });
    }

    void initArrts(AttributeSet attrs) {
        TypedArray tArray = this.max.obtainStyledAttr(attrs, StyleableAttrs.HOME_RECOMMEND_VIEW);
        if (tArray != null) {
            this.mType = tArray.getInt(0, 0);
            tArray.recycle();
        }
        // This default title comes from the type and is replaced when load(String, String) passes
        // a non-blank title.
        titleText.text(ArticleModel.getRecommendTypeName(this.mType));
        this.llAllLesson.visible(GONE);
    }

    void load() {
        String cate_id = "140";
        int type = this.mType;
        // type 3 固定传 -1
        if (this.mType == 3) {
            cate_id = "141";
            type = -1;
        }
        load(cate_id, type);
    }

    void load(String cateId, String title) {
        // A blank title keeps the current text.
        if (max.util().str().isNotBlank(title)) {
            if (this.titleText != null) {
                titleText.text(title);
            }
        }

        int type = this.mType;
        // type 3 固定传 -1
        if (this.mType == 3) {
            type = -1;
        }
        load(cateId, type);
    }

    void load(String cateId, int type) {
        this.currentCate = cateId;
        ArticleManager.instance(this.max).loadRecommendList(cateId, type, r -> {
            boolean hasData = false;
            if (r.isSuccess()) {
                // Hidden on every successful response and shown again only for four or more
                // results: three results keep it hidden, four show it.
                this.llAllLesson.visible(GONE);
                List<ArticleModel> result = r.getData(List.class);
                if (result != null && result.size() > 0) {
                    if (result.size() >= 4) {
                        this.llAllLesson.visible(View.VISIBLE);
                    }
                    hasData = true;
                }
                if (onLoadListener != null) {
                    // The listener also hears about empty results, with hasData false, and it is
                    // called before the adapter data changes.
                    onLoadListener.onLoad(this.max.element(this), hasData);
                }
                // On failure none of this runs, so the link visibility, the listener and the old
                // data all stay as they were.
                this.adapter.setDataSource(result);
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
}
