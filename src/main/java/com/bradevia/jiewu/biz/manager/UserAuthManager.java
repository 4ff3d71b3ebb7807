/*
 * Keeps the signed-in session in preferences under the keys token and user, and handles sign-in,
 * sign-up, third-party sign-in, profile refresh and sign-out. The three sign-in calls share save,
 * which writes token and user JSON together from an AuthResultModel. isLoggedIn needs both keys.
 * refreshUser rewrites only the stored user and pairs it with the current token, so listeners get
 * the same AuthResultModel shape as after sign-in.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.app.activity.main.LoginActivity;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.model.prop.AuthResultModel;
import com.bradevia.jiewu.model.prop.UserModel;

import framework.core.MaxManager;
import support.startup.base.Startup;

public class UserAuthManager extends BaseManager {
    UserAuthManager(MaxManager max) {
        super(max);
    }

    public static UserAuthManager instance(MaxManager max) {
        return new UserAuthManager(max);
    }

    public boolean isLoggedIn() {
        // Needs both a non-empty token and a readable stored user; a token alone counts as signed
        // out.
        return !token().isEmpty() && getUser() != null;
    }

    public UserModel getUser() {
        return read("user", UserModel.class);
    }

    void save(ApiResult r) {
        AuthResultModel a = r.getData(AuthResultModel.class);
        // Token and user go into one editor batch, so they are applied together.
        prefs().edit().putString("token", a.getToken()).putString("user", GSON.toJson(a.getUser())).apply();
    }

    public void login(String username, String password, ResultListener l) {
        call(url(UrlConfig.signInUrl, APP, CHANNEL), form("username", username, "password", password), AuthResultModel.class, l, this::save);
    }

    public void register(String username, String password, ResultListener l) {
        // Sign-up puts the install time in the URL and also sends the app value as a form field.
        call(url(UrlConfig.signUpUrl, Startup.getInstallTime(ctx)), form("username", username, "password", password, "app", APP),
                AuthResultModel.class, l, this::save);
    }

    public void thirdLogin(String type, String unionid, String name, String icon, ResultListener l) {
        call(UrlConfig.thirdLoginUrl, form("type", type, "unionid", unionid, "name", name, "icon", icon, "app", APP),
                AuthResultModel.class, l, this::save);
    }

    public void refreshUser(ResultListener l) {
        String token = token();
        // The token is read once, so the same value goes into the URL and into the wrapped result.
        call(url(UrlConfig.customerInfoUrl, token, ""), null, UserModel.class, r -> {
            ApiResult out = r;
            if (r.isSuccess()) {
                UserModel u = r.getData(UserModel.class);
                write("user", u);
                // On success the fresh user is paired with that token; a failed result is passed
                // on as received.
                out = ApiResult.ok(r.getMessage(), new AuthResultModel(token, u));
            }
            if (l != null) l.onResult(out);
        });
    }

    public boolean requireLogin() {
        // Returns true when already signed in; otherwise it opens the login screen and returns
        // false so the caller can stop.
        if (isLoggedIn()) return true;
        LoginActivity.open();
        return false;
    }

    public void logout() {
        // Removes both keys in one batch, which makes isLoggedIn false.
        prefs().edit().remove("token").remove("user").apply();
    }

    public boolean canEditNickname() {
        return isLoggedIn();
    }
}
