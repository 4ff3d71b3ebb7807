/*
 * Switch for the local article cache, stored in preferences and on by default; ArticleManager
 * checks it before writing a fetched article.
 */
package com.bradevia.jiewu.biz.common;

import framework.core.MaxManager;

public class CacheSettings extends BaseManager {
    CacheSettings(MaxManager max) {
        super(max);
    }

    public static CacheSettings get(MaxManager max) {
        return new CacheSettings(max);
    }

    public boolean isEnabled() {
        return prefs().getBoolean("cache_enabled", true);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("cache_enabled", enabled).apply();
    }
}
