/*
 * Binds the three view fields of a CoinChangeActivity to the views with matching ids, casting each
 * finder result to Element. unBind resets the same three fields to null.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class CoinChangeActivity$MBinder<T extends CoinChangeActivity> implements ViewBinder.Binder<T> {
  public void unBind(T t) {
    t.givUser = null;
    t.rvChangeVip = null;
    t.tvVipDue = null;
  }

  @Override public void bind(MaxManager host, ViewBinder.Finder finder, Object source, T t) {
    t.givUser = (Element) finder.find(host, source, R.id.giv_user);
    t.rvChangeVip = (Element) finder.find(host, source, R.id.rv_change_vip);
    t.tvVipDue = (Element) finder.find(host, source, R.id.tv_vip_due);
  }
}
