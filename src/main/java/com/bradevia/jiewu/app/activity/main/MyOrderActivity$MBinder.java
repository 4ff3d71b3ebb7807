/*
 * Copies the order list's RecyclerView, refresh layout and empty-state views into
 * MyOrderActivity's fields by id, and nulls them on unbind.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class MyOrderActivity$MBinder<T extends com.bradevia.jiewu.app.activity.main.MyOrderActivity> implements ViewBinder.Binder<T> {
  @Override
  public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
    // rv_main is later used as a RecyclerView and rl_main as an MRefreshLayout.
    target.rv_main = (Element) finder.find(max, source, R.id.rv_main);
    target.rl_main = (Element) finder.find(max, source, R.id.rl_main);
    target.ll_no_data = (Element) finder.find(max, source, R.id.ll_no_data);
  }

  public void unBind(T target) {
    target.rv_main = null;
    target.rl_main = null;
    target.ll_no_data = null;
  }
}
