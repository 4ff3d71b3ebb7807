package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class CoinRechargeActivity$MBinder<T extends CoinRechargeActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.giv_user = (Element) finder.find(max, source, R.id.giv_user);
        target.rv_recharge = (Element) finder.find(max, source, R.id.rv_recharge);
    }

    @Override
    public void unBind(T target) {
        target.giv_user = null;
        target.rv_recharge = null;
    }

}
