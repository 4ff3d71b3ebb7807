/*
 * Binds the coin label, VIP label and change button of a GoldInfoView by their layout ids. unBind
 * sets all three fields back to null, so the widget no longer references its views.
 */
package com.bradevia.jiewu.app.view.ui;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class GoldInfoView$MBinder<T extends GoldInfoView> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.tv_coin = (Element) finder.find(max, parent, R.id.tv_coin);
        target.tv_vip = (Element) finder.find(max, parent, R.id.tv_vip);
        target.btn_change = (Element) finder.find(max, parent, R.id.btn_change);
    }

    @Override
    public void unBind(T target) {
        target.tv_coin = null;
        target.tv_vip = null;
        target.btn_change = null;
    }

}
