/*
 * Wires the three view elements of a CategoryListFragment. bind looks each one up by its layout id
 * through the finder and stores it in the matching fragment field, and unBind sets the same fields
 * back to null so the fragment no longer holds the views.
 */
package com.bradevia.jiewu.app.fragment.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class CategoryListFragment$MBinder<T extends CategoryListFragment> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.rl_main = (Element) finder.find(max, parent, R.id.rl_main);
        target.rv_main = (Element) finder.find(max, parent, R.id.rv_main);
        target.tv_empty = (Element) finder.find(max, parent, R.id.tv_empty);
    }

    @Override
    public void unBind(T target) {
        target.rl_main = null;
        target.rv_main = null;
        target.tv_empty = null;
    }

}
