package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class SettingUserActivity$MBinder<T extends SettingUserActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.iv_avatar = (Element) finder.find(max, source, R.id.iv_avatar);
        target.tv_nickname = (Element) finder.find(max, source, R.id.tv_nickname);
        target.tv_phone = (Element) finder.find(max, source, R.id.tv_phone);
        target.tv_email = (Element) finder.find(max, source, R.id.tv_email);
        target.tv_delete = (Element) finder.find(max, source, R.id.tv_delete);
    }

    @Override
    public void unBind(T target) {
        target.iv_avatar = null;
        target.tv_nickname = null;
        target.tv_phone = null;
        target.tv_email = null;
        target.tv_delete = null;
    }

}
