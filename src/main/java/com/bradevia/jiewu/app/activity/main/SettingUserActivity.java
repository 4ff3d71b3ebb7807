package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.model.prop.UserModel;

public class SettingUserActivity extends BaseActivity {

    public static void open() {
        open(SettingUserActivity.class);
    }

    Element iv_avatar, tv_nickname, tv_phone, tv_email, tv_delete;

    @Override
    protected int onLayout() {
        return R.layout.activity_setting_user;
    }

    @Override
    protected void onInit() {
        showNavBar("个人资料", true);
        tv_nickname.click(view -> SettingNicknameActivity.open());
        tv_phone.click(view -> SettingAccountActivity.open(SettingAccountActivity.Phone));
        tv_email.click(view -> SettingAccountActivity.open(SettingAccountActivity.Email));
        tv_delete.click(view -> DeleteAccountActivity.open());
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserModel user = UserAuthManager.instance(max).getUser();
        // Gone after logout or account deletion.
        if (user == null) {
            finish();
            return;
        }
        loadAvatar(iv_avatar, user.getAvatar());
        tv_nickname.text("昵称：" + user.getNickName());
        tv_phone.text("手机号：" + orUnbound(user.getMobile()));
        tv_email.text("邮箱：" + orUnbound(user.getEmail()));
    }

    String orUnbound(String s) {
        return max.util().str().isEmpty(s) ? "未绑定" : s;
    }
}
