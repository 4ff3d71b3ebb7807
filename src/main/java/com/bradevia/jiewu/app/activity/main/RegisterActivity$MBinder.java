package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class RegisterActivity$MBinder<T extends RegisterActivity> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
        target.et_username = (Element) finder.find(max, source, R.id.et_username);
        target.et_password = (Element) finder.find(max, source, R.id.et_password);
        target.et_repassword = (Element) finder.find(max, source, R.id.et_repassword);
        target.btn_register = (Element) finder.find(max, source, R.id.btn_register);
    }

    @Override
    public void unBind(T target) {
        target.et_username = null;
        target.et_password = null;
        target.et_repassword = null;
        target.btn_register = null;
    }

}
