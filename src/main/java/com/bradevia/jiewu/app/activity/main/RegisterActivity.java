package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.manager.UserAuthManager;

import framework.core.MaxManager;

public class RegisterActivity extends BaseActivity {

    public static void open(MaxManager max) {
        max.getActivity(BaseActivity.class).startActivityAnimate(RegisterActivity.class);
    }

    Element et_username, et_password, et_repassword, btn_register;

    @Override
    protected int onLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void onInit() {
        showNavBar("注册", true);
        btn_register.click(view -> {
            if (!et_password.text().equals(et_repassword.text())) {
                max.toast("两次输入的密码不一致");
                return;
            }
            openLoading();
            UserAuthManager.instance(max).register(et_username.text(), et_password.text(), result -> {
                closeLoading();
                if (result.isSuccess()) {
                    finish();
                } else {
                    max.toast(result.getMessage());
                }
            });
        });
    }
}
