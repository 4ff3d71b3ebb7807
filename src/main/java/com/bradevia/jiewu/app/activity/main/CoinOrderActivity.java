package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.manager.OrderManager;
import com.bradevia.jiewu.data.model.Order;
import com.bradevia.pay.PayClient;

/**
 * One order and its payment. The state shown always comes from the server, after paying too.
 */
public class CoinOrderActivity extends BaseActivity {

    public static void open(String orderId) {
        Intent intent = new Intent(curr_max.getContext(), CoinOrderActivity.class);
        intent.putExtra("order_id", orderId);
        curr_max.getActivity(BaseActivity.class).startActivityAnimate(intent);
    }

    Element tv_title, tv_status, btn_pay;
    String orderId;

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_order;
    }

    @Override
    protected void onInit() {
        showNavBar("订单支付", true);
        orderId = getIntent().getStringExtra("order_id");
        btn_pay.click(view -> {
            openLoading();
            PayClient.pay(orderId, (paid, message) -> {
                closeLoading();
                max.toast(message);
                load();
            });
        });
        load();
    }

    void load() {
        openLoading();
        OrderManager.instance(max).getOrder(orderId, result -> {
            closeLoading();
            if (!result.isSuccess()) {
                max.toast(result.getMessage());
                finish();
                return;
            }
            Order order = result.getData(Order.class);
            tv_title.text(order.getTitle() + "\n订单编号：" + order.getOrderId() + "\n" + (order.getPrice() > 0 ? "￥" + order.getPrice() : order.getCoin() + "学习币"));
            tv_status.text(order.getStatus() == 1 ? "已支付" : order.getStatus() == 0 ? "未支付" : "已取消");
            btn_pay.visible(order.getStatus() == 0 ? View.VISIBLE : View.GONE);
        });
    }
}
