/*
 * Links an AboutActivity's five view fields to the views with matching ids and clears them again.
 * bind asks the finder for each id in the host's source and casts the result to Element. unBind
 * sets every one of those fields back to null.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class AboutActivity$MBinder<T extends AboutActivity> implements ViewBinder.Binder<T> {
  public void unBind(T t) {
    t.tv_version = null;
    t.tv_qq = null;
    t.tv_email = null;
    t.rl_action_connect_qqkefu = null;
    t.rl_action_email = null;
  }

  @Override public void bind(MaxManager host, ViewBinder.Finder finder, Object source, T t) {
    t.tv_version = (Element) finder.find(host, source, R.id.tv_version);
    t.tv_qq = (Element) finder.find(host, source, R.id.tv_qq);
    t.tv_email = (Element) finder.find(host, source, R.id.tv_email);
    t.rl_action_connect_qqkefu = (Element) finder.find(host, source, R.id.rl_action_connect_qqkefu);
    t.rl_action_email = (Element) finder.find(host, source, R.id.rl_action_email);
  }
}
