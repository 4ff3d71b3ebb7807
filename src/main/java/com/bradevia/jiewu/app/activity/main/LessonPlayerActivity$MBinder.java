package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class LessonPlayerActivity$MBinder<T extends LessonPlayerActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.vv_player = (Element) finder.find(max, source, R.id.vv_player);
        target.tv_title = (Element) finder.find(max, source, R.id.tv_title);
        target.btn_share_free = (Element) finder.find(max, source, R.id.btn_share_free);
    }

    @Override
    public void unBind(T target) {
        target.vv_player = null;
        target.tv_title = null;
        target.btn_share_free = null;
    }

}
