/*
 * Lists, cancels and looks up orders; all three are GET requests that decode Order data.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.Order;

import framework.core.MaxManager;

public class OrderManager extends BaseManager {
    OrderManager(MaxManager max) {
        super(max);
    }

    public static OrderManager instance(MaxManager max) {
        return new OrderManager(max);
    }

    public void loadOrders(int page, int pageSize, ResultListener l) {
        // Page and page size fill {0} and {1}, and the result decodes as a list of Order.
        call(url(UrlConfig.orderListUrl, page, pageSize), null, listOf(Order.class), l);
    }

    public void cancelOrder(String orderId, ResultListener l) {
        call(url(UrlConfig.cancelOrderUrl, orderId), null, Order.class, l);
    }

    public void getOrder(String orderId, ResultListener l) {
        // The stored token is appended as an encoded query parameter after the placeholders are
        // filled.
        call(url(UrlConfig.getOrderUrl, orderId) + "&token=" + enc(token()), null, Order.class, l);
    }
}
