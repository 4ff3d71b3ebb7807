/*
 * Connects a list element to the nearest MRefreshLayout above it and keeps its paging state. The
 * layout's pull and scroll events call refresh() or loadMore(), which set the loading flag and ask
 * the listener to fetch data. The listener must then call loadData() or loadFailed(), which clears
 * the flag and hides the layout's header and footer. pageIndex is the page to request next.
 */
package framework.core.support;

import android.view.View;
import android.view.ViewParent;

import framework.core.BaseElement;
import framework.core.ui.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import max.main.android.widget.refresh.MRefreshLayout;

/**
 * Pages a list: the page to load next, replacing the rows on refresh and appending them on load
 * more, and no more loading once a page comes back shorter than the page size.
 */
public class RefreshManager<A extends BaseAdapter> {
    public interface OnRefreshListener {
        void onRefresh(RefreshManager refreshManager);

        void onLoadMore(RefreshManager refreshManager);
    }

    private final A adapter;
    private final int pageSize;
    private final OnRefreshListener listener;
    private MRefreshLayout layout;
    private int pageIndex = 1;
    private boolean hasMore = true;
    private boolean loading;

    public RefreshManager(A adapter, BaseElement list, int pageSize, OnRefreshListener listener, View footerView) {
        this.adapter = adapter;
        this.pageSize = pageSize;
        this.listener = listener;
        list.toRecycleView().setAdapter(adapter);
        // Walks up the view parents to the first MRefreshLayout. With none, paging still works,
        // but finish() has no layout to update.
        for (ViewParent p = list.toView().getParent(); p != null; p = p.getParent()) {
            if (p instanceof MRefreshLayout) {
                layout = (MRefreshLayout) p;
                layout.setFooterView(footerView);
                layout.setOnRefreshListener(new MRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }

                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }
                });
                break;
            }
        }
    }

    void refresh() {
        pageIndex = 1;
        hasMore = true;
        loading = true;
        listener.onRefresh(this);
    }

    void loadMore() {
        // Drops a load-more while one is running or after a short page, but still calls finish()
        // so the shown footer hides again.
        if (!hasMore || loading) {
            finish();
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public A getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void loadData(boolean refresh, List list) {
        List rows = list == null ? new ArrayList() : list;
        if (refresh) {
            // Copies the rows into a new list so that later appends do not write into the caller's
            // list.
            adapter.setDataSource(new ArrayList(rows));
            pageIndex = 1;
        } else {
            adapter.getDataSource().addAll(rows);
        }
        // Example: a refresh resets the index to 1 and bumps it to 2, so the next load-more asks
        // for page 2.
        pageIndex++;
        // With pageSize 20, a page of 20 rows keeps hasMore true, while 19 rows, an empty list or
        // null ends paging until the next refresh.
        hasMore = rows.size() >= pageSize;
        adapter.notifyDataSetChanged();
        finish();
    }

    public void loadFailed(boolean refresh) {
        finish();
    }

    private void finish() {
        loading = false;
        if (layout != null) layout.finish();
    }
}
