package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.query.Host;
import framework.query.binder.ViewBinder;

public class CoinChangeActivity$MBinder<T extends CoinChangeActivity> implements ViewBinder.Binder<T> {
  public void unBind(T t) {
    t.givUser = null;
    t.rvChangeVip = null;
    t.tvVipDue = null;
  }

  public void unBind(Object t) {
    unBind((T) t);
  }

  @Override public void bind(Host host, ViewBinder.Finder finder, Object source, T t) {
    t.givUser = (Element) finder.find(host, source, R.id.giv_user);
    t.rvChangeVip = (Element) finder.find(host, source, R.id.rv_change_vip);
    t.tvVipDue = (Element) finder.find(host, source, R.id.tv_vip_due);
  }
}
