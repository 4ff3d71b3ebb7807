package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class ResourceActivity$MBinder<T extends ResourceActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.wv_main = (Element) finder.find(max, source, R.id.wv_main);
    }

    @Override
    public void unBind(T target) {
        target.wv_main = null;
    }

}
