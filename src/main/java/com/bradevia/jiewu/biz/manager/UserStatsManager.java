/*
 * Requests the current user's collection and post counts from one endpoint and passes the listener
 * straight to call, with no local caching.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.UserStatsModel;

import framework.core.MaxManager;

public class UserStatsManager extends BaseManager {
    UserStatsManager(MaxManager max) {
        super(max);
    }

    public static UserStatsManager instance(MaxManager max) {
        return new UserStatsManager(max);
    }

    public void loadStats(ResultListener l) {
        call(url(UrlConfig.customerDataUrl), null, UserStatsModel.class, l);
    }
}
