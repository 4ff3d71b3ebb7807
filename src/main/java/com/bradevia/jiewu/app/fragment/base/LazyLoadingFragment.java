/*
 * Supplies view_lazy as the lazy-loading layout the base fragment asks for. The visibility
 * override only delegates.
 */
package com.bradevia.jiewu.app.fragment.base;

import com.bradevia.jiewu.R;

public abstract class LazyLoadingFragment extends BaseLazyFragment {

    @Override
    public int getLazyLoadingLayout() {
        return R.layout.view_lazy;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }
}
