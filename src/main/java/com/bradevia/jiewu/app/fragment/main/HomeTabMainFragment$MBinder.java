/*
 * Binds the single home content element of a HomeTabMainFragment by its layout id, and unBind
 * clears that field again so the fragment drops the view.
 */
package com.bradevia.jiewu.app.fragment.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class HomeTabMainFragment$MBinder<T extends HomeTabMainFragment> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.hcv_main = (Element) finder.find(max, parent, R.id.hcv_main);
    }

    @Override
    public void unBind(T target) {
        target.hcv_main = null;
    }

}
