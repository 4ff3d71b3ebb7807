/*
 * Fills the update dialog's five view fields by looking up their resource ids through the finder
 * and casting each result to Element. unBind sets those same fields back to null.
 */
package com.bradevia.jiewu.app.dialog.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class UpdateVersionDialog$MBinder<T extends UpdateVersionDialog> implements  ViewBinder.Binder<T> {
  @Override
  public void bind(MaxManager manager, ViewBinder.Finder finder, Object source,T target){
    target.ll_action_box=(Element)finder.find(manager,source,R.id.ll_action_box);
    target.pbUpdate=(Element)finder.find(manager,source,R.id.pbUpdate);
    target.tv_version=(Element)finder.find(manager,source,R.id.tv_version);
    target.btn_later=(Element)finder.find(manager,source,R.id.btn_later);
    target.btn_update=(Element)finder.find(manager,source,R.id.btn_update);
  }

  /**
   * Keep this list matched to bind so that no view handle outlives the binding.
   */
  public void unBind(T target){
    target.ll_action_box = null;
    target.pbUpdate = null;
    target.tv_version = null;
    target.btn_later = null;
    target.btn_update = null;

  }
}
