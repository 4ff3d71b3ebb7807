/*
 * Binds the two view fields of a SettingNicknameActivity, the name field and its clear icon, by
 * layout id through the given finder, casting each to Element. unBind sets both back to null.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class SettingNicknameActivity$MBinder<T extends SettingNicknameActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager host, ViewBinder.Finder finder, Object source, T target) {
        target.et_name = (Element) finder.find(host, source, R.id.et_name);
        target.iv_clear = (Element) finder.find(host, source, R.id.iv_clear);
    }

    @Override
    public void unBind(T target) {
        target.et_name = null;
        target.iv_clear = null;
    }
}
