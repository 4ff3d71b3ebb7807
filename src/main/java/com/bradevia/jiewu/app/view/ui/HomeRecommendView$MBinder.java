/*
 * Binds HomeRecommendView's recycler, title and "all" link elements by layout id into the target's
 * package-private fields, and unBind clears those three fields to null. The target's init and load
 * callback dereference them.
 */
package com.bradevia.jiewu.app.view.ui;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class HomeRecommendView$MBinder<T extends HomeRecommendView> implements ViewBinder.Binder<T> {
    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.rvRecommends = (Element) finder.find(max, parent, R.id.rv_recommends);
        target.titleText = (Element) finder.find(max, parent, R.id.title_text);
        target.llAllLesson = (Element) finder.find(max, parent, R.id.ll_all_lesson);
    }

    @Override
    public void unBind(T target) {
        target.rvRecommends = null;
        target.titleText = null;
        target.llAllLesson = null;
    }

}
