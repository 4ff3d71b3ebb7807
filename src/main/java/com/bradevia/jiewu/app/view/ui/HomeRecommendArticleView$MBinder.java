/*
 * Binds HomeRecommendArticleView's views. bind fetches the recycler, header, "all" link and title
 * elements by layout id and assigns them to the target's package-private fields, and unBind nulls
 * the same four fields. The target's onInit and setTitle use these fields, so bind has to run
 * first.
 */
package com.bradevia.jiewu.app.view.ui;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class HomeRecommendArticleView$MBinder<T extends HomeRecommendArticleView> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.rvRecommends = (Element) finder.find(max, parent, R.id.rv_recommends);
        target.ll_header = (Element) finder.find(max, parent, R.id.ll_header);
        target.ll_all_lesson = (Element) finder.find(max, parent, R.id.ll_all_lesson);
        target.title_text = (Element) finder.find(max, parent, R.id.title_text);
    }

    @Override
    public void unBind(T target) {
        target.rvRecommends = null;
        target.ll_header = null;
        target.ll_all_lesson = null;
        target.title_text = null;
    }

}
