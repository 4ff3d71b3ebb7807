/*
 * Shows the user's collected articles in a paged list with pull-to-refresh. onInit sets up a
 * RefreshManager over rvMain, and its refresh and load-more callbacks both call load. load asks
 * CollectionManager for the page the RefreshManager currently tracks and feeds the items back into
 * it. The first load runs at the end of onInit with the loading overlay shown; later loads come
 * from the refresh layout without the overlay. Page-start and page-end log calls bracket the
 * activity's life under the same page id.
 */
package com.bradevia.jiewu.app.activity.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.ArtcileListAdapter;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.view.main.JPFooterView;
import com.bradevia.jiewu.app.view.main.JPHeaderView;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.manager.CollectionManager;
import com.bradevia.jiewu.biz.common.DataUtils;

import framework.core.support.RefreshManager;

import java.util.List;

import max.main.android.widget.refresh.MRefreshLayout;

public class CollectionActivity extends BaseActivity {

    public static void open() {
        open(CollectionActivity.class);
    }

    Element rlMain;

    Element tvEmpty;

    Element rvMain;

    CollectionManager collectionManager;

    /**
     * Page size handed to the RefreshManager; load reads it back through getPageSize, so changing
     * it here changes the request size.
     */
    int pagesize = 10;

    RefreshManager<ArtcileListAdapter> refreshManager;

    /**
     * openLoad only decides whether the overlay is opened. isRefresh decides whether the result
     * replaces the list (and toggles the empty label) or is appended as the next page.
     */
    void load(boolean openLoad, boolean isRefresh) {
        if (openLoad) {
            max.openLoading();
        }

        collectionManager.getCollections(refreshManager.getPageIndex(), refreshManager.getPageSize(), new ResultListener(){

            @Override
            public void onResult(ApiResult result) {
                // The overlay is closed on every refresh result, whether or not this call opened
                // it.
                if (isRefresh) {
                    max.closeLoading();
                }

                if (result.isSuccess()) {
                    List data = result.getData(List.class);

                    // Only a refresh chooses between list and empty label; an empty later page
                    // leaves the visible list as it is. 0 and 8 are Android's View.VISIBLE and
                    // View.GONE values.
                    if (isRefresh) {
                        if (data == null || data.size() == 0) {
                            rlMain.visible(8);
                            tvEmpty.visible(0);
                        } else {
                            rlMain.visible(0);
                            tvEmpty.visible(8);
                        }
                    }

                    refreshManager.loadData(isRefresh, DataUtils.toItems(data));
                } else {
                    // A failed refresh falls back to the empty label; a failed page append is
                    // reported to the RefreshManager instead.
                    if (isRefresh) {
                        rlMain.visible(8);
                        tvEmpty.visible(0);
                    } else {
                        refreshManager.loadFailed(isRefresh);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogManager.instance(max).onPageEnd("400", "进入收藏页面");
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void onInit() {
        collectionManager = CollectionManager.instance(max);

        LogManager.instance(max).onPageStart("400", "进入收藏页面");

        showNavBar("收藏", true);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        rvMain.toRecycleView().setLayoutManager(manager);

        // Both callbacks pass openLoad=false, so pull and scroll loads show no overlay.
        // JPFooterView is the footer passed to the manager for load-more.
        refreshManager = max.createRefreshManager(ArtcileListAdapter.class, rvMain, pagesize, new RefreshManager.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshManager refreshManager) {
                load(false, true);
            }

            @Override
            public void onLoadMore(RefreshManager refreshManager) {
                load(false, false);
            }

        }, new JPFooterView(max.getContext()));

        // rlMain is the MRefreshLayout that hosts the list, so the custom pull header is set on
        // it.
        rlMain.toView(MRefreshLayout.class).setCustomHeaderView(new JPHeaderView(max.getContext()));

        refreshManager.getAdapter().setType(176);
        refreshManager.getAdapter().setHideTag(true);

        // The initial fetch shows the overlay and counts as a refresh, so the first page decides
        // between list and empty label.
        load(true, true);
    }
}
