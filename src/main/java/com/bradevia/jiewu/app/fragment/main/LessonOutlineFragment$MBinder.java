package com.bradevia.jiewu.app.fragment.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import ui.query.QueryManager;
import ui.query.bind.ElementBinder;

// Binds the fragment's views by resource id.
public class LessonOutlineFragment$MBinder<T extends LessonOutlineFragment> implements ElementBinder.Binder<T> {

    /**
     * rvSession comes from R.id.rv_lesson_session. unBind nulls it, so dataInViews then returns
     * early.
     */
    @Override
    public void bind(QueryManager context, ElementBinder.Finder finder, Object container, T target) {
        target.rvSession = (Element) finder.find(context, container, R.id.rv_lesson_session);
    }

    @Override
    public void unBind(T target) {
        target.rvSession = null;
    }
}
