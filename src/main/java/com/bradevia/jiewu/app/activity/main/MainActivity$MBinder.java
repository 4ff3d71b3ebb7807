/*
 * Looks up R.id.tab_bar_main into MainActivity's tab_bar_main field on bind and sets that field
 * back to null on unbind.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class MainActivity$MBinder<T extends com.bradevia.jiewu.app.activity.main.MainActivity> implements ViewBinder.Binder<T> {
  @Override
  public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
    target.tab_bar_main = (Element) finder.find(max, source, R.id.tab_bar_main);
  }

  public void unBind(T target) {
    target.tab_bar_main = null;
  }
}
