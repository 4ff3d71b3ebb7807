package com.bradevia.jiewu.app.activity.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.prop.UserModel;

import domain.logic.app.manager.async.Result;
import domain.logic.app.manager.async.listener.ResultCallback;
import domain.logic.app.manager.user.ProfileApi;
import domain.logic.app.manager.user.UserHelper;
import framework.core.Widget;

/**
 * Screen for editing the user's nickname.
 */
public class SettingNicknameActivity extends BaseActivity {

    Element et_name;
    Element iv_clear;

    public static void open() {
        // Opens only when UserHelper allows the nickname to change. Otherwise the call does
        // nothing.
        if (UserHelper.get(curr_max).canEditNickname())//是否可以修改昵称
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
        getNavBar().setRightTextClickListener(new Widget.OnClickListener() {
            @Override
            public void onClick(Widget widget) {
                String nickname = et_name.text();
                // An empty nickname is rejected locally, with no request sent and no loading
                // overlay shown.
                if (max.util().text().isEmpty(nickname)) {
                    max.toast("你好像没有填写昵称奥！");
                    return;
                }
                openLoading();
                // Only the nickname position is non-null. The other profile fields are passed as
                // null.
                ProfileApi.with(max).update(null, nickname, null, null, null, null, new ResultCallback() {
                    @Override
                    public void onResult(Result result) {
                        if (result.isSuccess()) {
                            // The user is refreshed before finishing, so the cached profile
                            // carries the new nickname. Loading stays open until that refresh
                            // completes.
                            UserHelper.get(max).refreshUser(new ResultCallback() {
                                @Override
                                public void onResult(Result result) {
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
                });
            }
        });
        // Sets the button state for the still-empty field. The watcher registered next then
        // catches the text filled in at the end of onInit.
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
        UserModel user = UserHelper.get(max).getUser();
        et_name.text(user.getNickName());
    }

    void updateClear() {
        iv_clear.visible(max.util().text().isEmpty(et_name.text()) ? View.GONE : View.VISIBLE);
    }

}
