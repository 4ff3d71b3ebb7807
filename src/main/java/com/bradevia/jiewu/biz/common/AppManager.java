/*
 * Holds app-wide data from the server: the app config and the latest version. Each is fetched
 * through the base call and cached in preferences, where synchronous getters read it. The class
 * also derives an update state from the installed version, asks the current activity for
 * permissions and opens the policy pages in an outside viewer.
 */
package com.bradevia.jiewu.biz.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.AppVersionModel;
import com.bradevia.jiewu.data.model.ConfigData;

import framework.core.MaxManager;

public class AppManager extends BaseManager {
    /**
     * url() fills {0} and {1} with the app version and the channel, both URL-encoded.
     */
    public static final String versionUrl = UrlConfig.getBaseUrl() + "main/app/get_version?app=1101&version={0}&channel={1}";
    public static final String rulePageUrl = UrlConfig.getBaseUrl() + "portal/page/privacy?isapp=1&app=1101";
    public static final String userAgreementPageUrl = UrlConfig.getBaseUrl() + "portal/page/user_agreement?isapp=1&app=1101";

    AppManager(MaxManager max) {
        super(max);
    }

    public static AppManager instance(MaxManager max) {
        return new AppManager(max);
    }

    public void fetchConfig(boolean refresh, ResultListener l) {
        ConfigData cached = getConfig();
        // A cached config is delivered without a request unless refresh is set. The cached copy is
        // replaced only after a successful fetch.
        if (!refresh && cached != null) {
            deliver(l, ApiResult.ok("", cached));
            return;
        }
        call(url(UrlConfig.appConfigUrl, max.appVersion(), CHANNEL), null, ConfigData.class, l, r -> write("config", r.getData(ConfigData.class)));
    }

    public ConfigData getConfig() {
        return read("config", ConfigData.class);
    }

    public String getUserAgreementHtml() {
        ConfigData c = getConfig();
        return c == null || c.getUserAgreement() == null ? "" : c.getUserAgreement();
    }

    public String getPrivacyPolicyHtml() {
        ConfigData c = getConfig();
        return c == null || c.getPrivacyPolicy() == null ? "" : c.getPrivacyPolicy();
    }

    public void setExitApp(boolean exit) {
        prefs().edit().putBoolean("exit_app", exit).apply();
    }

    public void checkVersion(ResultListener l) {
        call(url(versionUrl, max.appVersion(), CHANNEL), null, AppVersionModel.class, l, r -> write("version", r.getData(AppVersionModel.class)));
    }

    public AppVersionModel getLatestVersion() {
        return read("version", AppVersionModel.class);
    }

    @SuppressWarnings("deprecation")
    public int getUpdateState(AppVersionModel v) {
        long code = 0;
        try {
            code = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        // 0 means up to date, 1 an optional update and 2 a forced one. For example, installed code
        // 5 against a non-forced server code 6 gives 1. If the package lookup fails, code stays 0,
        // so any version above 0 counts as newer.
        return v == null || v.getVersionCode() <= code ? 0 : v.isForced() ? 2 : 1;
    }

    public void requestPermissions(String[] perms, ResultListener l) {
        Activity a = BaseActivity.curr_max == null ? null : BaseActivity.curr_max.getActivity(Activity.class);
        if (a != null) a.requestPermissions(perms, 1);
        // OK only reports that a request was issued, not that any permission was granted. REFUSED
        // means there was no current activity.
        deliver(l, new ApiResult(a != null ? ApiResult.OK : ApiResult.REFUSED, "", null, null));
    }

    public void openRule() {
        startView(new Intent(Intent.ACTION_VIEW, Uri.parse(rulePageUrl)));
    }

    public void openUserAgreement() {
        startView(new Intent(Intent.ACTION_VIEW, Uri.parse(userAgreementPageUrl)));
    }
}
