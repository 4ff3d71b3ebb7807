/*
 * Sends the account deletion request as a POST with username and password. No data type is given,
 * so the listener gets only the server code and message.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;

import framework.core.MaxManager;

public class AccountManager extends BaseManager {
    AccountManager(MaxManager max) {
        super(max);
    }

    public static AccountManager instance(MaxManager max) {
        return new AccountManager(max);
    }

    public void deleteAccount(String account, String password, ResultListener l) {
        call(url(UrlConfig.deleteCustomerUrl), form("username", account, "password", password), null, l);
    }
}
