package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class CoinOrderActivity$MBinder<T extends CoinOrderActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.tv_title = (Element) finder.find(max, source, R.id.tv_title);
        target.tv_status = (Element) finder.find(max, source, R.id.tv_status);
        target.btn_pay = (Element) finder.find(max, source, R.id.btn_pay);
    }

    @Override
    public void unBind(T target) {
        target.tv_title = null;
        target.tv_status = null;
        target.btn_pay = null;
    }

}
