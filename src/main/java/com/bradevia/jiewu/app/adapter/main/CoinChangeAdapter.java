package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.CoinChangeActivity;
import com.bradevia.jiewu.app.activity.main.CoinOrderActivity;
import com.bradevia.jiewu.biz.manager.WalletManager;
import com.bradevia.jiewu.data.model.CoinOptionModel;
import com.bradevia.jiewu.data.model.Order;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

/**
 * Coin options: with change, VIP bought with coins; otherwise coins bought with money, through an
 * order.
 */
public class CoinChangeAdapter extends BaseAdapter<CoinChangeAdapter.CoinViewHolder, CoinOptionModel> {

    boolean change;

    public CoinChangeAdapter(MaxManager max, boolean change) {
        super(max);
        this.change = change;
        setOnItemClickListener((position, option) -> {
            if (change) {
                max.confirm("确定用" + option.getCoin() + "学习币兑换" + option.getTitle() + "吗？", () -> changeVip(option), () -> {
                });
            } else {
                createOrder(option);
            }
        });
    }

    void changeVip(CoinOptionModel option) {
        max.openLoading();
        WalletManager.instance(max).changeVip(option, result -> {
            max.closeLoading();
            max.toast(result.isSuccess() ? "兑换成功" : result.getMessage());
            if (result.isSuccess()) {
                max.getActivity(CoinChangeActivity.class).reloadGoldInfo();
            }
        });
    }

    void createOrder(CoinOptionModel option) {
        max.openLoading();
        WalletManager.instance(max).createCoinOrder(option, result -> {
            max.closeLoading();
            if (result.isSuccess()) {
                CoinOrderActivity.open(result.getData(Order.class).getOrderId());
            } else {
                max.toast(result.getMessage());
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_coin_change;
    }

    @Override
    public void onBind(CoinViewHolder holder, int position, CoinOptionModel option) {
        holder.tv_title.text(option.getDesc() == null ? option.getTitle() : option.getTitle() + "\n" + option.getDesc());
        holder.tv_price.text(change ? option.getCoin() + "学习币" : "￥" + option.getPrice());
    }

    public static class CoinViewHolder extends BaseAdapter.BaseViewHolder {
        Element tv_title, tv_price;

        public CoinViewHolder(BaseElement itemView) {
            super(itemView);
        }
    }
}
