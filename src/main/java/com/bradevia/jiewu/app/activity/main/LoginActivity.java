/*
 * Signs a user in with a username and password or through QQ or WeChat authorization, and finishes
 * on success. Password login won't send anything until the agreement checkbox is ticked; without
 * it, the gouxuantongyi hint is shown, and tapping the checkbox or its label hides the hint again.
 * Both login paths open the loading overlay before the request and close it in the result
 * callback, then finish on success or toast the server message. Both register entries finish this
 * screen before opening RegisterActivity.
 */
package com.bradevia.jiewu.app.activity.main;

import android.view.View;
import android.widget.CheckBox;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.biz.manager.auth.ThirdAuthManager;
import com.bradevia.jiewu.biz.manager.listener.ThirdAuthListener;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.model.prop.ThirdAuthResultModel;

import framework.core.BaseElement;

import java.util.Arrays;

public class LoginActivity extends BaseActivity {
    public static void open() {
        BaseActivity.open(LoginActivity.class);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_login;
    }

    /**
     * Set in onInit before any click handler can fire. auth() calls UserAuthManager.instance again
     * instead of using this field.
     */
    UserAuthManager userAuthManager;

    @Override
    protected void onInit() {
        showNavBar("", true);
        // The privacy row is shown and the agreement hint stays hidden until a login attempt is
        // made without consent.
        rl_privacy.visible(View.VISIBLE);
        gouxuantongyi.visible(View.GONE);
        getNavBar().setRightText("注册");
        getNavBar().setRightTextClickListener(new BaseElement.OnClickListener() {

            @Override
            public void onClick(BaseElement view) {
                // Because this screen finishes first, leaving registration does not return to
                // login.
                LoginActivity.this.finish();
                RegisterActivity.open(max);
            }

        });
        userAuthManager = UserAuthManager.instance(max);

        btnLogin.click(new BaseElement.OnClickListener() {

            @Override
            public void onClick(BaseElement view) {
                // Reads the state straight from the Android CheckBox. Without consent, no request
                // is sent and only the hint appears.
                if (!cb_agree.toView(CheckBox.class).isChecked()) {
                    gouxuantongyi.visible(View.VISIBLE);
                    return;
                }
                // Username and password are sent as read, with no trimming or emptiness check
                // here.
                String username = etUsername.text();
                String password = etPassword.text();
                openLoading();
                userAuthManager.login(username, password, new ResultListener() {

                    @Override
                    public void onResult(ApiResult result) {
                        closeLoading();
                        if (result.isSuccess()) {
                            finish();
                        } else {
                            max.toast(result.getMessage());
                        }
                    }

                });
            }

        });

        btnRegist.click(new BaseElement.OnClickListener() {

            @Override
            public void onClick(BaseElement view) {
                LoginActivity.this.finish();
                RegisterActivity.open(max);
            }

        });
        rule.click(view -> {
            AppManager.instance(max).openRule();
        });
        user.click(view -> {
            AppManager.instance(max).openUserAgreement();
        });
        textView1.click(view -> {
            gouxuantongyi.visible(View.GONE);
            cb_agree.click();
        });
        // Any tap on the checkbox hides the hint, whichever state it toggles to.
        cb_agree.click(view -> {
            gouxuantongyi.visible(View.GONE);
        });
        btnQQ.click(view -> auth("QQ"));
        btnWechat.click(view -> auth("WeChat"));

    }

    /**
     * type is "QQ" or "WeChat", coming from the two buttons. Code 1 goes on to thirdLogin, 0 means
     * the user cancelled, and any other code is an error. The failure branches close the overlay
     * here; on success it closes only when thirdLogin answers.
     */
    void auth(String type) {
        openLoading();
        ThirdAuthManager.instance(max).authorize(type, new ThirdAuthListener() {

            @Override
            public void onAuthResult(int code, ThirdAuthResultModel model) {
                if (code == 1) {
                    if (type.equals("QQ")) {
                        String icon = model.getIcon();
                        if (max.util().str().isNotEmpty(icon)) {
                            // drop the last path segment and ask for the 240px avatar instead
                            String[] split = model.getIcon().split("/");
                            // Keeps all but the last segment. For example, an icon of a/b/c/100
                            // splits into four parts, the loop copies a, b and c and stops at
                            // length 3, and joining with "/" and appending "/240" gives a/b/c/240.
                            String[] listAll = new String[split.length - 1];
                            int index = 0;
                            for (String str : split) {
                                listAll[index] = str;
                                index++;
                                if (index == listAll.length) {
                                    break;
                                }
                            }
                            model.setIcon(max.util().str().join(Arrays.asList(listAll), "/") + "/240");
                        }
                    }
                    // getIcon() is read after the rewrite, so QQ sends the 240 URL and WeChat
                    // sends its icon unchanged.
                    UserAuthManager.instance(max).thirdLogin(type, model.getUnionid(), model.getName(), model.getIcon(), new ResultListener() {

                        @Override
                        public void onResult(ApiResult result) {
                            closeLoading();
                            if (result.isSuccess()) {
                                finish();
                            } else {
                                max.toast(result.getMessage());
                            }
                        }

                    });
                } else {
                    if (code == 0) {
                        closeLoading();
                        max.toast("取消授权");
                    } else {
                        closeLoading();
                        max.toast("授权错误");
                    }
                }
            }

        });
    }

    /**
     * Assigned by LoginActivity$MBinder, which can write them because they are package-private.
     */
    Element btnRegist, etUsername, etPassword, btnLogin, cb_agree, textView1, rule, user, gouxuantongyi, rl_privacy;
    Element btnQQ, btnWechat;

}
