/*
 * Copies the nine view handles of the privacy-consent dialog out of an inflated layout into the
 * dialog's fields, and clears them again. bind looks up each resource id through the supplied
 * finder and casts the result to Element. unBind sets the same fields back to null.
 */
package com.bradevia.jiewu.app.dialog.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class AgreeUserPrivacyDialog$MBinder<T extends AgreeUserPrivacyDialog> implements  ViewBinder.Binder<T> {
  @Override
  public void bind(MaxManager manager, ViewBinder.Finder finder, Object source,T target){
    target.tv_user=(Element)finder.find(manager,source,R.id.tv_user);
    target.tv_privacy=(Element)finder.find(manager,source,R.id.tv_privacy);
    target.btn_no_agree=(Element)finder.find(manager,source,R.id.btn_no_agree);
    target.btn_agree=(Element)finder.find(manager,source,R.id.btn_agree);
    target.wv_privacy=(Element)finder.find(manager,source,R.id.wv_privacy);
    target.ll_privacy=(Element)finder.find(manager,source,R.id.ll_privacy);
    target.ll_home=(Element)finder.find(manager,source,R.id.ll_home);
    target.iv_back=(Element)finder.find(manager,source,R.id.iv_back);
    target.tv_title=(Element)finder.find(manager,source,R.id.tv_title);
  }

  /**
   * Drops every reference that bind set, so the dialog no longer holds its views. Keep this list
   * in step with bind.
   */
  public void unBind(T target){
    target.tv_user = null;
    target.tv_privacy = null;
    target.btn_no_agree = null;
    target.btn_agree = null;
    target.wv_privacy = null;
    target.ll_privacy = null;
    target.ll_home = null;
    target.iv_back = null;
    target.tv_title = null;

  }
}
