/*
 * Binds the twelve view fields of a SettingActivity to its layout and releases them. bind looks up
 * each view by its layout id through the finder it is given, passing along the host and source,
 * and casts the result to Element. unBind sets the same twelve fields to null. Because
 * SettingActivity installs click handlers on these fields, every field bound here must also be
 * nulled there, so that no view stays reachable from the activity once unbinding is done.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class SettingActivity$MBinder<T extends SettingActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager host, ViewBinder.Finder finder, Object source, T target) {
        // Order does not matter here: each lookup is independent and writes a single field of the
        // target.
        target.rl_action_setting_user = (Element) finder.find(host, source, R.id.rl_action_setting_user);
        target.rl_action_cache = (Element) finder.find(host, source, R.id.rl_action_cache);
        target.tv_cache = (Element) finder.find(host, source, R.id.tv_cache);
        target.iv_avatar = (Element) finder.find(host, source, R.id.iv_avatar);
        target.tv_app_version = (Element) finder.find(host, source, R.id.tv_app_version);
        target.ll_user = (Element) finder.find(host, source, R.id.ll_user);
        target.ll_user_setting = (Element) finder.find(host, source, R.id.ll_user_setting);
        target.rl_action_change_user = (Element) finder.find(host, source, R.id.rl_action_change_user);
        target.rl_action_logout = (Element) finder.find(host, source, R.id.rl_action_logout);
        target.rl_action_switch_cache = (Element) finder.find(host, source, R.id.rl_action_switch_cache);
        target.tv_switch_cache = (Element) finder.find(host, source, R.id.tv_switch_cache);
        target.rl_action_check_version = (Element) finder.find(host, source, R.id.rl_action_check_version);
    }

    @Override
    public void unBind(T target) {
        // Mirrors bind field for field; a field left out would keep its view reachable after
        // unbinding.
        target.rl_action_setting_user = null;
        target.rl_action_cache = null;
        target.tv_cache = null;
        target.iv_avatar = null;
        target.tv_app_version = null;
        target.ll_user = null;
        target.ll_user_setting = null;
        target.rl_action_change_user = null;
        target.rl_action_logout = null;
        target.rl_action_switch_cache = null;
        target.tv_switch_cache = null;
        target.rl_action_check_version = null;
    }
}
