/*
 * Lazy-loaded home tab whose layout holds one HomeContentView. On init it casts the bound element
 * to that view and reloads it, so the fragment keeps no data of its own.
 */
package com.bradevia.jiewu.app.fragment.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.fragment.base.LazyLoadingFragment;
import com.bradevia.jiewu.app.view.ui.HomeContentView;

import framework.core.BaseElement;

public class HomeTabMainFragment extends LazyLoadingFragment {

    Element hcv_main;

    @Override
    public int onLayout() {
        return R.layout.fragment_home_tab_main;
    }

    @Override
    public void onInit(BaseElement element) {
        hcv_main.toView(HomeContentView.class).reload();
    }
}
