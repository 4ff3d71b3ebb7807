package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class LessonPlayHistoryAdapter$HistoryViewHolder$MBinder<T extends LessonPlayHistoryAdapter.HistoryViewHolder> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.tv_title = (Element) finder.find(max, parent, R.id.tv_title);
        target.tv_item = (Element) finder.find(max, parent, R.id.tv_item);
    }

    @Override
    public void unBind(T target) {
        target.tv_title = null;
        target.tv_item = null;
    }

}
