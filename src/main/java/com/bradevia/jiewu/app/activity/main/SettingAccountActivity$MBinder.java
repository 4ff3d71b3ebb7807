/*
 * Binds the six view fields of a SettingAccountActivity to its inflated layout and releases them
 * again. bind asks the supplied finder for each view by its layout id, passing along the host and
 * source it was given, and casts each result to Element. unBind sets the same six fields back to
 * null so that the activity no longer refers to the views.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class SettingAccountActivity$MBinder<T extends SettingAccountActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager host, ViewBinder.Finder finder, Object source, T target) {
        target.ll_password = (Element) finder.find(host, source, R.id.ll_password);
        target.et_password = (Element) finder.find(host, source, R.id.et_password);
        target.et_re_password = (Element) finder.find(host, source, R.id.et_re_password);
        target.et_account = (Element) finder.find(host, source, R.id.et_account);
        target.iv_clear = (Element) finder.find(host, source, R.id.iv_clear);
        target.tv_tip = (Element) finder.find(host, source, R.id.tv_tip);
    }

    @Override
    public void unBind(T target) {
        // Clears exactly the fields that bind filled in, so any view field added to bind also
        // needs a matching line here.
        target.ll_password = null;
        target.et_password = null;
        target.et_re_password = null;
        target.et_account = null;
        target.iv_clear = null;
        target.tv_tip = null;
    }
}
