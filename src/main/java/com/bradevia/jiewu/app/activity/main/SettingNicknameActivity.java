/*
 * Edits the logged-in user's nickname. open starts the screen only when UserAuthManager says the
 * nickname may be changed. onInit wires Save to a profile update that carries only the nickname.
 * After a successful update it refreshes the cached user, then closes. A text watcher and the
 * clear icon keep the icon shown only while the field has text. The current nickname is filled in
 * last, after the watcher is in place.
 */
package com.bradevia.jiewu.app.activity.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.prop.UserModel;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.manager.ProfileApi;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import framework.core.BaseElement;

public class SettingNicknameActivity extends BaseActivity {

    Element et_name;
    Element iv_clear;

    /**
     * Does nothing when canEditNickname is false; otherwise starts this screen with the current
     * BaseActivity's animated start.
     */
    public static void open() {
        if (UserAuthManager.instance(curr_max).canEditNickname())//是否可以修改昵称
            curr_max.getActivity(BaseActivity.class).startActivityAnimate(SettingNicknameActivity.class);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_setting_nickname;
    }

    @Override
    protected void onInit() {
        showNavBar("昵称", true);
        getNavBar().setRightText("保存");
        getNavBar().setRightTextClickListener(new BaseElement.OnClickListener() {
            @Override
            public void onClick(BaseElement widget) {
                String nickname = et_name.text();
                // An empty nickname stops here with a toast, before loading is shown, so no
                // request is sent.
                if (max.util().str().isEmpty(nickname)) {
                    max.toast("你好像没有填写昵称奥！");
                    return;
                }
                openLoading();
                // Only the second position carries a value; every other field of the update is
                // null.
                ProfileApi.with(max).update(null, nickname, null, null, null, null, new ResultListener() {
                    @Override
                    public void onResult(ApiResult result) {
                        if (result.isSuccess()) {
                            // The refresh result is not checked: once it answers, loading closes,
                            // the screen finishes and success is shown.
                            UserAuthManager.instance(max).refreshUser(new ResultListener() {
                                @Override
                                public void onResult(ApiResult result) {
                                    closeLoading();
                                    finish();
                                    max.toast("保存成功");
                                }
                            });
                        } else {
                            // On failure the server message is shown and the screen stays open
                            // with the typed name.
                            max.toast(result.getMessage());
                            closeLoading();
                        }
                    }
                });
            }
        });
        // Sets the icon for the field as laid out, before the watcher and the prefill below.
        updateClear();
        et_name.textChanged(new TextWatcher() {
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
            et_name.text("");
            updateClear();
        });
        // Filled in after the watcher is registered so the clear icon can follow the prefilled
        // name.
        UserModel user = UserAuthManager.instance(max).getUser();
        et_name.text(user.getNickName());
    }

    /**
     * Shows the clear icon only while the name field has text; for example an empty field gives
     * GONE and "a" gives VISIBLE.
     */
    void updateClear() {
        iv_clear.visible(max.util().str().isEmpty(et_name.text()) ? View.GONE : View.VISIBLE);
    }

}
