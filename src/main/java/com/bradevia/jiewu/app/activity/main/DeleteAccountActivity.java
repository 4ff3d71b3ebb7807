/*
 * Lets a logged-in user delete their account by entering account and password and then confirming.
 * The nav bar's right text opens a confirmation dialog. Confirming reads both inputs and calls
 * AccountManager.deleteAccount behind a loading overlay. On success the user is logged out locally
 * and the page closes. On failure the server message is toasted and the page stays open for
 * another try.
 */
package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;

import framework.core.BaseElement;
import framework.core.ui.widget.dialog.MaxDialog;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.manager.AccountManager;
import com.bradevia.jiewu.biz.manager.UserAuthManager;

public class DeleteAccountActivity extends BaseActivity {

    /**
     * Uses the static curr_max because no instance exists yet; when no user is logged in the call
     * does nothing.
     */
    public static void open() {

        if (UserAuthManager.instance(curr_max).isLoggedIn()){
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
        userAuthManager=UserAuthManager.instance(max);
        showNavBar("注销账号", true);

        getNavBar().setRightText("提交");
        getNavBar().setRightTextClickListener(new BaseElement.OnClickListener() {

            @Override
            public void onClick(BaseElement node) {

                max.confirm("注销后账号无法恢复，确定要注销账号吗？", new MaxDialog.OnClickListener() {

                    @Override
                    public void onClick() {

                        max.openLoading();

                        // Inputs are read when the user confirms, so everything typed before
                        // tapping submit is included.
                        String account = et_account.text();
                        String password = et_password.text();

                        AccountManager.instance(max).deleteAccount(account, password, new ResultListener() {

                            @Override
                            public void onResult(ApiResult result) {

                                max.closeLoading();

                                // Local logout happens only after the server reports success, so a
                                // failed request leaves the session as it was.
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

                    // The cancel listener is empty: declining the confirmation sends no request.
                    @Override
                    public void onClick() {

                    }

                });
            }
        });
    }
}
