/*
 * Binds the banner image element of a HomeBannerView by its layout id, and clears it again on
 * unBind so the widget drops the view reference.
 */
package com.bradevia.jiewu.app.view.ui;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class HomeBannerView$MBinder<T extends HomeBannerView> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.iv_banner = (Element) finder.find(max, parent, R.id.iv_banner);
    }

    @Override
    public void unBind(T target) {
        target.iv_banner = null;
    }

}
