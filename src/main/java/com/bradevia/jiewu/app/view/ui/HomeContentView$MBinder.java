/*
 * Binds HomeContentView's child views. bind looks up each layout id through the finder and stores
 * the result in the matching package-private Element field of the target, and unBind sets the same
 * six fields back to null. The target's onInit and reload dereference these fields, so they depend
 * on bind having run first.
 */
package com.bradevia.jiewu.app.view.ui;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class HomeContentView$MBinder<T extends HomeContentView> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.ll_entry_box = (Element) finder.find(max, parent, R.id.ll_entry_box);
        target.iv_banner_img = (Element) finder.find(max, parent, R.id.iv_banner_img);
        target.ll_banner_entry_box = (Element) finder.find(max, parent, R.id.ll_banner_entry_box);
        target.banner = (Element) finder.find(max, parent, R.id.banner);
        target.hrvLesson = (Element) finder.find(max, parent, R.id.hrv_lesson);
        // The field name differs from its id, ra_1, so keep the two in step when the layout
        // changes.
        target.recommendArticleView = (Element) finder.find(max, parent, R.id.ra_1);
    }

    @Override
    public void unBind(T target) {
        target.ll_entry_box = null;
        target.iv_banner_img = null;
        target.ll_banner_entry_box = null;
        target.banner = null;
        target.hrvLesson = null;
        target.recommendArticleView = null;
    }

}
