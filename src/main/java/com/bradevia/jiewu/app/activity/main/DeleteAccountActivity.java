package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;

import frame.core.MaxElement;
import frame.core.ui.widget.dialog.MaxDialog;

import service.main.app.business.api.ApiResult;
import service.main.app.business.api.callback.ApiCallback;
import service.main.app.business.manager.AccountManager;
import service.main.app.business.manager.UserAuthManager;

public class DeleteAccountActivity extends BaseActivity {

    /**
     * Does nothing unless a user is logged in, so the page never opens without a session.
     */
    public static void open() {

        if (UserAuthManager.getInstance(curr_max).isLoggedIn()){
            Intent i = new Intent(curr_max.getContext(), DeleteAccountActivity.class);
            curr_max.getActivity(BaseActivity.class).startActivityAnimate(i);
        }
    }

    UserAuthManager userAuthManager;

    Element et_account;

    Element et_password;

    @Override
    protected int onLayout() {
        return R.layout.activity_delete_account;
    }

    @Override
    protected void onInit() {
        userAuthManager=UserAuthManager.getInstance(max);
        showNavBar("注销账号", true);

        getNavBar().setRightText("提交");
        getNavBar().setRightTextClickListener(new MaxElement.OnClickListener() {

            @Override
            public void onClick(MaxElement node) {

                // The request is sent only after confirmation. Cancel does nothing and keeps the
                // entered values.
                max.confirm("注销后账号无法恢复，确定要注销账号吗？", new MaxDialog.OnClickListener() {

                    @Override
                    public void onClick() {

                        max.openLoading();

                        // The fields are read when the user confirms, not when the nav button is
                        // tapped.
                        String account = et_account.text();
                        String password = et_password.text();

                        AccountManager.getInstance(max).deleteAccount(account, password, new ApiCallback() {

                            @Override
                            public void onResult(ApiResult result) {

                                max.closeLoading();

                                // On success the local session is cleared before the page closes.
                                // On failure the server message is shown and the page stays open
                                // for another try.
                                if (result.isSuccess()) {
                                    userAuthManager.logout();
                                    finish();
                                } else {
                                    max.toast(result.getMessage());
                                }
                            }
                        });
                    }

                }, new MaxDialog.OnClickListener() {

                    @Override
                    public void onClick() {

                    }

                });
            }
        });
    }
}
