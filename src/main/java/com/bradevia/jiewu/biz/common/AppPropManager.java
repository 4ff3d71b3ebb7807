/*
 * Launch and consent state kept in the shared preferences. The privacy-agreed flag is false until
 * it is set. On each launch the count rises by one and the launch time is stored, both in a single
 * edit.
 */
package com.bradevia.jiewu.biz.common;

import framework.core.MaxManager;

public class AppPropManager extends BaseManager {
    AppPropManager(MaxManager max) {
        super(max);
    }

    public static AppPropManager instance(MaxManager max) {
        return new AppPropManager(max);
    }

    public boolean isPrivacyAgreed() {
        return prefs().getBoolean("privacy_agreed", false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        prefs().edit().putBoolean("privacy_agreed", agreed).apply();
    }

    public void onLaunch() {
        prefs().edit().putInt("launch_count", prefs().getInt("launch_count", 0) + 1).putLong("last_launch", System.currentTimeMillis()).apply();
    }
}
