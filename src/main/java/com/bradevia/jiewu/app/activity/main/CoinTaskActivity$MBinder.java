package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class CoinTaskActivity$MBinder<T extends CoinTaskActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.ll_task = (Element) finder.find(max, source, R.id.ll_task);
    }

    @Override
    public void unBind(T target) {
        target.ll_task = null;
    }

}
