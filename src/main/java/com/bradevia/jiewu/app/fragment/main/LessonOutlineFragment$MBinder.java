/*
 * Fills and clears the outline fragment's one view field: bind looks up the rv_lesson_session view
 * through the finder and casts it to Element, and unBind sets it back to null.
 */
package com.bradevia.jiewu.app.fragment.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

// Binds the fragment's views by resource id.
public class LessonOutlineFragment$MBinder<T extends LessonOutlineFragment> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager context, ViewBinder.Finder finder, Object container, T target) {
        target.rvSession = (Element) finder.find(context, container, R.id.rv_lesson_session);
    }

    @Override
    public void unBind(T target) {
        // Once this is null, dataInViews returns early and getScrollableView falls back to its
        // ScrollView.
        target.rvSession = null;
    }
}
