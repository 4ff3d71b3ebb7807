package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class LessonItemAdapter$LessonItemViewHolder$MBinder<T extends LessonItemAdapter.LessonItemViewHolder> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.tv_name = (Element) finder.find(max, parent, R.id.tv_name);
    }

    @Override
    public void unBind(T target) {
        target.tv_name = null;
    }

}
