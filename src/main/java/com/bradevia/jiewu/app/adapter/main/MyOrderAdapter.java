/*
 * Adapter for the user's order list, where each row shows id, title, time, a price or coin amount
 * and a payment status, and the status decides whether the cancel and pay actions appear. Tapping
 * the id copies it to the clipboard. Cancel asks for confirmation, calls OrderManager, and on
 * success marks the Order as cancelled in place and rebinds the row. Pay opens CoinOrderActivity
 * for unpaid orders.
 */
package com.bradevia.jiewu.app.adapter.main;

import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.CoinOrderActivity;
import com.bradevia.jiewu.app.base.activity.BaseActivity;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.manager.OrderManager;
import com.bradevia.jiewu.data.model.Order;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

public class MyOrderAdapter extends BaseAdapter<MyOrderAdapter.MyOrderViewHolder, Order> {

    public MyOrderAdapter(MaxManager page) {
        super(page);
    }

    @Override
    public void onBind(final MyOrderViewHolder holder, final int position, final Order item) {

        holder.tv_orderid.text(item.getOrderId());
        holder.tv_title.text(item.getTitle());
        holder.tv_ordertime.text(item.getTime());
        holder.tv_orderid.click(new BaseElement.OnClickListener() {
            @Override
            public void onClick(BaseElement e) {
                max.clipboardText(item.getOrderId());
                max.toast("订单编号已经复制！");
            }
        });

        // Only the first row gets top padding; every other row is set to 0 explicitly, so a holder
        // that was earlier bound at position 0 does not keep the extra space.
        if (position == 0) {
            //第一段要PADDING-top,保持间距
            holder.ll_box.paddingTop(max.dimenResId(com.bradevia.jiewu.R.dimen.common_space_bg_white_radius));
        } else {
            holder.ll_box.paddingTop(0);
        }

        // Price takes precedence over coins: price 30 with coin 50 shows ￥30, price 0 with coin 50
        // shows 50学习币, and both at 0 leave the text empty.
        if (item.getPrice() > 0) {
            //价格
            holder.tv_pay_price.text("￥" + item.getPrice());
        } else if (item.getCoin() > 0) {
            //学习币
            holder.tv_pay_price.text("" + item.getCoin() + "学习币");
        } else {
            holder.tv_pay_price.text("");
        }

        // Status 1 is paid, 0 unpaid and -1 cancelled, and only unpaid shows the action box; any
        // other value changes nothing here, so the row keeps the status text, colour and
        // action-box visibility it had before.
        if (item.getStatus() == 1) {
            holder.rl_action_box.visible(View.GONE);
            holder.tv_status.text("已支付");
            holder.tv_status.textColorResId(R.color.colorOrderPayYes);
        } else if (item.getStatus() == 0) {
            holder.rl_action_box.visible(View.VISIBLE);
            holder.tv_status.text("未支付");
            holder.tv_status.textColorResId(R.color.colorOrderPayNo);
        } else if (item.getStatus() == -1) {
            holder.rl_action_box.visible(View.GONE);
            holder.tv_status.text("已取消");
            holder.tv_status.textColorResId(R.color.colorOrderPayCancel);
        }

        holder.tv_order_cancel.click(new BaseElement.OnClickListener() {
            @Override
            public void onClick(BaseElement e) {


                // The handlers check the item's status at tap time, so only an order that is still
                // unpaid can be cancelled or paid.
                if (item.getStatus()==0){
                    max.confirm("确定要取消订单吗？", () -> {
                        max.getActivity(BaseActivity.class).openLoading();
                        OrderManager.instance(max).cancelOrder(item.getOrderId(), (ApiResult o) -> {
                            max.closeLoading();
                            // Loading is closed before the result is checked, so it disappears on
                            // failure as well as success; on success the status becomes -1 and
                            // notifyItemChanged rebinds this row into the cancelled branch above.
                            if (!o.isSuccess()) {
                                max.toast("订单取消失败");
                                return;
                            } else {
                                item.setStatus(-1);
                                //刷新item
                                notifyItemChanged(position);
                            }
                        });
                    }, () -> {
                    });
                }

            }
        });

        holder.tv_order_pay.click(new BaseElement.OnClickListener() {
            @Override
            public void onClick(BaseElement e) {
                if (item.getStatus()==0){
                    //跳转支付页
                    CoinOrderActivity.open(item.getOrderId());
                }
            }
        });

    }

    @Override
    public int onLayout() {
        return R.layout.adapter_my_order;
    }

    public static class MyOrderViewHolder extends BaseAdapter.BaseViewHolder {

        public MyOrderViewHolder(BaseElement itemView) {
            super(itemView);
        }

        Element ll_box;
        Element tv_orderid;
        Element tv_status;
        Element tv_title;
        Element tv_pay_price;
        Element tv_ordertime;
        Element rl_action_box;
        Element tv_order_cancel;
        Element tv_order_pay;
    }

}
