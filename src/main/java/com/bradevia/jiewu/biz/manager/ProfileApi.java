/*
 * Posts profile changes and, on success, stores the returned user under the same preferences key
 * that a token-invalid result clears.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.model.prop.UserModel;

import framework.core.MaxManager;

public class ProfileApi extends BaseManager {
    ProfileApi(MaxManager max) {
        super(max);
    }

    public static ProfileApi with(MaxManager max) {
        return new ProfileApi(max);
    }

    public void update(String avatar, String nickname, String mobile, String email, String password, String rePassword, ResultListener l) {
        // fetch leaves null arguments out of the body, so only the fields that were given are
        // sent.
        call(url(UrlConfig.updateInfoUrl), form("avatar", avatar, "nickname", nickname, "mobile", mobile, "email", email,
                "password", password, "repassword", rePassword), UserModel.class, l, r -> write("user", r.getData(UserModel.class)));
    }
}
