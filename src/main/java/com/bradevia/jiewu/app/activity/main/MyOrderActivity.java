/*
 * Lists the user's orders page by page, with pull-to-refresh and load-more. onInit sets up the
 * RecyclerView and creates a RefreshManager whose refresh and load-more callbacks both call load.
 * It then adds a custom header and footer and loads the first page under the loading overlay. load
 * asks OrderManager for the manager's current page index and size and passes the result back to
 * the manager. It then shows either the list or the empty view, depending on the adapter's item
 * count.
 */
package com.bradevia.jiewu.app.activity.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.MyOrderAdapter;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.view.main.JPFooterView;
import com.bradevia.jiewu.app.view.main.JPHeaderView;
import com.bradevia.jiewu.biz.manager.OrderManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;

import framework.core.support.RefreshManager;

import java.util.List;

import max.main.android.widget.refresh.MRefreshLayout;

public class MyOrderActivity extends BaseActivity {

    public static void open() {
        BaseActivity.open(MyOrderActivity.class);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_my_order;
    }

    RefreshManager<MyOrderAdapter> refreshManager;
    /**
     * Passed to createRefreshManager; load reads it back through refreshManager.getPageSize().
     */
    int pageSize = 20;

    @Override
    protected void onInit() {
        showNavBar("我的订单", true);

        rv_main.toRecycleView().setLayoutManager(new LinearLayoutManager(max.getContext()));

        // Pull and load-more run load without the overlay; only the first load in onInit shows it.
        refreshManager = max.createRefreshManager(MyOrderAdapter.class, rv_main, pageSize, new RefreshManager.OnRefreshListener() {


            @Override
            public void onRefresh(RefreshManager refreshManager) {
                load(false, true);
            }

            @Override
            public void onLoadMore(RefreshManager refreshManager) {
                load(false, false);
            }

        }, new JPFooterView(max.getContext()));

        rl_main.toView(MRefreshLayout.class).setCustomHeaderView(new JPHeaderView(max.getContext()));

        // 列表数据加载
        load(true, true);

    }

    void load(boolean showLoading, boolean refresh) {
        if (showLoading) {
            openLoading();
        }
        // Reads refreshManager, so load can only run after createRefreshManager, which is why the
        // first load comes last in onInit.
        OrderManager.instance(max).loadOrders(refreshManager.getPageIndex(), refreshManager.getPageSize(), new ResultListener() {

            @Override
            public void onResult(ApiResult result) {
                if (showLoading) {
                    closeLoading();
                }
                if (result.isSuccess()) {
                    List<Object> list = result.getData(List.class);
                    refreshManager.loadData(refresh, list);
                }
                // Runs even when the request fails, so a failed first page leaves the adapter
                // empty, shows ll_no_data and hides the refresh layout.
                if (refreshManager.getAdapter().getDataSize() == 0) {
                    ll_no_data.visible(View.VISIBLE);
                    rl_main.visible(View.GONE);
                } else {
                    ll_no_data.visible(View.GONE);
                    rl_main.visible(View.VISIBLE);
                }
            }

        });
    }

    Element rv_main, rl_main, ll_no_data;


}
