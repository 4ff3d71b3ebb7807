/*
 * Shows one category's articles as a paged pull-to-refresh list. onInit sets up the list, header
 * and refresh manager, then runs a first load. Each refresh or load-more calls load, which asks
 * ArticleManager for the manager's current page. The result goes back to that manager, which holds
 * the page index, page size and adapter data that every load shares.
 */
package com.bradevia.jiewu.app.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.ArtcileListAdapter;
import com.bradevia.jiewu.app.fragment.base.LazyLoadingFragment;
import com.bradevia.jiewu.app.view.main.JPFooterView;
import com.bradevia.jiewu.app.view.main.JPHeaderView;
import com.bradevia.jiewu.biz.manager.ArticleManager;

import framework.core.BaseElement;
import framework.core.support.RefreshManager;

import java.util.List;

import max.main.android.widget.refresh.MRefreshLayout;

public class CategoryListFragment extends LazyLoadingFragment {

    // Every caller passes type -1 (all types), which is what the list request asks for.
    public static CategoryListFragment instance(int cate, int type) {
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.cate = cate;
        return fragment;
    }

    /**
     * Category id, sent as a string with every list request; it is set by instance() or by a
     * subclass constructor.
     */
    int cate;
    Element rl_main, rv_main, tv_empty;
    RefreshManager<ArtcileListAdapter> refreshManager;

    @Override
    public int onLayout() {
        return R.layout.fragment_category_list;
    }

    @Override
    public void onInit(BaseElement element) {
        rv_main.toRecycleView().setLayoutManager(new LinearLayoutManager(max.getContext()));
        // Page size is 10. The manager must exist before load runs, because load reads its page
        // index and size.
        refreshManager = max.createRefreshManager(ArtcileListAdapter.class, rv_main, 10, new RefreshManager.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshManager m) {
                load(true);
            }

            @Override
            public void onLoadMore(RefreshManager m) {
                load(false);
            }

        }, new JPFooterView(max.getContext()));
        rl_main.toView(MRefreshLayout.class).setCustomHeaderView(new JPHeaderView(max.getContext()));
        // The loading indicator opened here is closed by the first response, whether it succeeds
        // or fails.
        max.openLoading();
        load(true);
    }

    void load(boolean refresh) {
        ArticleManager.instance(max).loadArticleList("" + cate, refreshManager.getPageIndex(), refreshManager.getPageSize(), r -> {
            max.closeLoading();
            if (r.isSuccess()) {
                refreshManager.loadData(refresh, r.getData(List.class));
            } else {
                refreshManager.loadFailed(refresh);
            }
            // Runs after both success and failure, so a failed first load that leaves no data
            // still shows the empty text.
            tv_empty.visible(refreshManager.getAdapter().getDataSize() == 0 ? View.VISIBLE : View.GONE);
        });
    }
}
