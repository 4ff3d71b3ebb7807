/*
 * Lets a logged-in user bind either a phone number or an email address to the account, picked by
 * an int carried in the intent. open starts the screen only when a user is logged in. onInit reads
 * the type, shows the password rows only if the user has neither email nor mobile yet, fills in
 * the current value and wires the Save button to a profile update. Both save handlers share one
 * result listener. It refreshes the cached user before closing the screen. A text watcher and the
 * clear icon keep the icon's visibility in step with the account field through updateClear.
 */
package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.prop.UserModel;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.manager.ProfileApi;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import framework.core.BaseElement;

public class SettingAccountActivity extends BaseActivity {

    /**
     * Values carried in the "type" extra; onInit treats any value other than Phone as the email
     * case.
     */
    public static final int Phone = 410;
    public static final int Email = 420;
    Element ll_password;
    Element et_password;
    Element et_re_password;
    Element et_account;
    Element iv_clear;
    Element tv_tip;
    int type;
    /**
     * Decided once in onInit and read by both save handlers to choose whether the two password
     * fields are sent or left null.
     */
    boolean isSetPwd = false;

    /**
     * Does nothing when no user is logged in; otherwise it puts type into the "type" extra and
     * starts this screen through the current BaseActivity's animated start.
     */
    public static void open(int type) {
        if (UserAuthManager.instance(curr_max).isLoggedIn()) {
            Intent intent = new Intent(curr_max.getContext(), SettingAccountActivity.class);
            intent.putExtra("type", type);
            curr_max.getActivity(BaseActivity.class).startActivityAnimate(intent);
        }
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_setting_account;
    }

    @Override
    protected void onInit() {
        // A missing extra falls back to Phone, so opening without a type gives the phone binding
        // screen.
        type = getIntent().getIntExtra("type", Phone);
        final UserModel user = UserAuthManager.instance(max).getUser();
        // A user with no email and no mobile must also set a password while binding, so the
        // password rows are shown only in that case and hidden otherwise.
        if (max.util().str().isEmpty(user.getEmail()) &&
                max.util().str().isEmpty(user.getMobile())) {
            isSetPwd = true;
            ll_password.visible(View.VISIBLE);
        } else {
            isSetPwd = false;
            ll_password.visible(View.GONE);
        }
        // On success the user is refreshed first, and only when that refresh answers, whatever its
        // result, is loading closed and the screen finished. On failure the server message is
        // shown and the screen stays open for another try.
        final ResultListener asyncManagerListener = new ResultListener() {
            @Override
            public void onResult(ApiResult result) {
                if (result.isSuccess()) {
                    UserAuthManager.instance(max).refreshUser(new ResultListener() {
                        @Override
                        public void onResult(ApiResult result) {
                            closeLoading();
                            finish();
                            max.toast("保存成功");
                        }
                    });
                } else {
                    max.toast(result.getMessage());
                    closeLoading();
                }
            }
        };
        if (type == Phone) {
            et_account.toView(EditText.class).setHint("请输入手机号码");
            showNavBar("绑定手机", true);
            tv_tip.text("小提示：绑定后可以使用手机号登录");
            et_account.text(user.getMobile());
            getNavBar().setRightTextClickListener(new BaseElement.OnClickListener() {
                @Override
                public void onClick(BaseElement widget) {
                    // Password and confirmation stay null unless isSetPwd is true, so users who
                    // already have a contact field send only the new number.
                    String password = null;
                    String rePassword = null;
                    if (isSetPwd) {
                        password = et_password.text();
                        rePassword = et_re_password.text();
                    }
                    openLoading();
                    // The account text goes in the third position of update and every other field
                    // but the password pair is null.
                    ProfileApi.with(max).update(null, null, et_account.text(), null, password, rePassword, asyncManagerListener);
                }
            });
        } else {
            et_account.toView(EditText.class).setHint("请输入邮箱");
            showNavBar("绑定邮箱", true);
            tv_tip.text("小提示：绑定后可以使用邮箱登录");
            et_account.text(user.getEmail());
            getNavBar().setRightTextClickListener(new BaseElement.OnClickListener() {
                @Override
                public void onClick(BaseElement widget) {
                    String password = null;
                    String rePassword = null;
                    if (isSetPwd) {
                        password = et_password.text();
                        rePassword = et_re_password.text();
                    }
                    openLoading();
                    // Same call as in the phone handler, except the account text moves to the
                    // fourth position and the third is null.
                    ProfileApi.with(max).update(null, null, null, et_account.text(), password, rePassword, asyncManagerListener);
                }
            });
        }
        getNavBar().setRightText("保存");
        // Only afterTextChanged does work: after every edit, including the clear button's, it
        // updates the clear icon.
        et_account.textChanged(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateClear();
            }
        });
        iv_clear.click(view -> {
            et_account.text("");
            updateClear();
        });
    }

    /**
     * Shows the clear icon only while the account field has text; for example an empty field gives
     * GONE and "1" gives VISIBLE.
     */
    void updateClear() {
        iv_clear.visible(max.util().str().isEmpty(et_account.text()) ? View.GONE : View.VISIBLE);
    }

}
