package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.query.Host;
import framework.query.binder.ViewBinder;

public class AboutActivity$MBinder<T extends AboutActivity> implements ViewBinder.Binder<T> {
  public void unBind(T t) {
    t.tv_version = null;
    t.tv_qq = null;
    t.tv_email = null;
    t.rl_action_connect_qqkefu = null;
    t.rl_action_email = null;
  }

  public void unBind(Object t) {
    unBind((T) t);
  }

  @Override public void bind(Host host, ViewBinder.Finder finder, Object source, T t) {
    t.tv_version = (Element) finder.find(host, source, R.id.tv_version);
    t.tv_qq = (Element) finder.find(host, source, R.id.tv_qq);
    t.tv_email = (Element) finder.find(host, source, R.id.tv_email);
    t.rl_action_connect_qqkefu = (Element) finder.find(host, source, R.id.rl_action_connect_qqkefu);
    t.rl_action_email = (Element) finder.find(host, source, R.id.rl_action_email);
  }
}
