/*
 * Wraps the wallet endpoints: coin option lists for spending and for recharging, switching VIP
 * with a chosen option, creating a coin order and listing tasks. Each method makes one request.
 * Only changeVip also writes the returned user into local storage.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.CoinOptionModel;
import com.bradevia.jiewu.data.model.Order;
import com.bradevia.jiewu.data.model.TaskModel;
import com.bradevia.jiewu.model.prop.UserModel;

import framework.core.MaxManager;

public class WalletManager extends BaseManager {
    WalletManager(MaxManager max) {
        super(max);
    }

    public static WalletManager instance(MaxManager max) {
        return new WalletManager(max);
    }

    public void loadConsumeList(ResultListener l) {
        call(UrlConfig.coinChangeUrl, null, listOf(CoinOptionModel.class), l);
    }

    public void changeVip(CoinOptionModel option, ResultListener l) {
        // The option id is sent as a string form field; the returned UserModel is written under
        // the key user, the same key UserAuthManager.getUser reads.
        call(url(UrlConfig.changeVipUrl), form("id", "" + option.getId()), UserModel.class, l, r -> write("user", r.getData(UserModel.class)));
    }

    public void loadRechargeList(ResultListener l) {
        call(UrlConfig.coinRechargeTypeUrl, null, listOf(CoinOptionModel.class), l);
    }

    public void createCoinOrder(CoinOptionModel option, ResultListener l) {
        // Sends the option id as a string form field and returns the created Order to the listener
        // without storing it.
        call(url(UrlConfig.createCoinOrderUrl), form("id", "" + option.getId()), Order.class, l);
    }

    public void loadTasks(ResultListener l) {
        call(url(UrlConfig.taskAllUrl, APP), null, listOf(TaskModel.class), l);
    }
}
