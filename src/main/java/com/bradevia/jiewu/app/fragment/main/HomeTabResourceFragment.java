/*
 * Category list whose constructor fixes the category to 141.
 */
package com.bradevia.jiewu.app.fragment.main;

public class HomeTabResourceFragment extends CategoryListFragment {

    public HomeTabResourceFragment() {
        cate = 141;
    }
}
