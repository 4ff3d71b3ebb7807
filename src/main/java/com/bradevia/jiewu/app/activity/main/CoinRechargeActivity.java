package com.bradevia.jiewu.app.activity.main;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.CoinChangeAdapter;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.manager.WalletManager;

import java.util.List;

public class CoinRechargeActivity extends BaseActivity {

    public static void open() {
        open(CoinRechargeActivity.class);
    }

    Element giv_user, rv_recharge;

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_recharge;
    }

    @Override
    protected void onInit() {
        showNavBar("学习币充值", true);
        giv_user.toGoldInfoView().showUserInfo();
        openLoading();
        WalletManager.instance(max).loadRechargeList(result -> {
            closeLoading();
            if (result.isSuccess()) {
                CoinChangeAdapter adapter = new CoinChangeAdapter(max, false);
                adapter.setDataSource(result.getData(List.class));
                rv_recharge.toRecycleView().setLayoutManager(new LinearLayoutManager(max.getContext()));
                rv_recharge.toRecycleView().setAdapter(adapter);
            } else {
                max.toast(result.getMessage());
            }
        });
    }
}
