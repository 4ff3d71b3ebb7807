/*
 * Fills the login screen's view fields on LoginActivity and clears them on unbind. bind does each
 * lookup with the same max and source, then casts the result to Element, so an id that resolves to
 * another type throws ClassCastException. LoginActivity.onInit calls methods on these fields
 * without null checks, so bind has to run before it. The fields have no access modifier, which is
 * what lets this class in the same package assign them.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

/**
 * Assigns twelve Element fields from the layout. CamelCase fields map to snake_case ids, for example
 * btnRegist from R.id.btn_regist and etUsername from R.id.et_username. The other fields share the
 * id's name. Renaming a field or id means changing this mapping too.
 */
public class LoginActivity$MBinder<T extends com.bradevia.jiewu.app.activity.main.LoginActivity> implements ViewBinder.Binder<T> {
  /**
   * Every line is an independent lookup, so adding a view takes one line here and one null in
   * unBind. cb_agree is later read through toView(CheckBox.class), so R.id.cb_agree must be a
   * CheckBox. rl_privacy and gouxuantongyi get their visibility set in onInit. btnQQ and btnWechat
   * start third-party authorization with the types "QQ" and "WeChat".
   */
  @Override
  public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnRegist = (Element) finder.find(max, source, R.id.btn_regist);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).etUsername = (Element) finder.find(max, source, R.id.et_username);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).etPassword = (Element) finder.find(max, source, R.id.et_password);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnLogin = (Element) finder.find(max, source, R.id.btn_login);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).cb_agree = (Element) finder.find(max, source, R.id.cb_agree);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).textView1 = (Element) finder.find(max, source, R.id.textView1);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).rule = (Element) finder.find(max, source, R.id.rule);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).user = (Element) finder.find(max, source, R.id.user);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).gouxuantongyi = (Element) finder.find(max, source, R.id.gouxuantongyi);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).rl_privacy = (Element) finder.find(max, source, R.id.rl_privacy);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnQQ = (Element) finder.find(max, source, R.id.btn_qq);
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnWechat = (Element) finder.find(max, source, R.id.btn_wechat);
  }

  /**
   * Nulls the same twelve fields so the activity holds no view references once unbound.
   */
  public void unBind(T target) {
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnRegist = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).etUsername = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).etPassword = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnLogin = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).cb_agree = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).textView1 = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).rule = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).user = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).gouxuantongyi = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).rl_privacy = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnQQ = null;
    ((com.bradevia.jiewu.app.activity.main.LoginActivity)target).btnWechat = null;
  }
}
