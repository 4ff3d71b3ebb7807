/*
 * Lets a logged-in user exchange coins for VIP. onInit sets up the nav bar with a service button
 * and a gold-info panel whose load callback writes the VIP expiry line. It then requests the
 * consume list from WalletManager, and the result fills a vertical RecyclerView. If the list fails
 * to load, the screen closes. Page start and end are logged with the same id in onInit and
 * onDestroy.
 */
package com.bradevia.jiewu.app.activity.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.CoinChangeAdapter;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.view.ui.GoldInfoView;
import com.bradevia.jiewu.model.prop.AuthResultModel;

import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.biz.manager.ServiceManager;
import com.bradevia.jiewu.biz.manager.WalletManager;

import java.util.List;

public class CoinChangeActivity extends BaseActivity {
  public static void open() {
    // A call made while logged out opens nothing.
    if(UserAuthManager.instance(BaseActivity.curr_max).isLoggedIn()){
      BaseActivity.open(CoinChangeActivity.class);
    }
  }

  @Override
  protected int onLayout() {
    return R.layout.activity_coin_change;
  }

  Element givUser;
  Element rvChangeVip;
  Element tvVipDue;

  CoinChangeAdapter coinChangeAdapter;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogManager.instance(max).onPageEnd("600", "进入学习币兑换页面");
  }

  @Override
  protected void onInit() {
    LogManager.instance(max).onPageStart("600", "进入学习币兑换页面");

    showNavBar("兑换VIP", true);
    showNavBarRightButton(R.mipmap.nav_icon_service_dark, view -> {
      ServiceManager.instance(max).openService();
    });

    walletManager = WalletManager.instance(max);
    
    givUser.toGoldInfoView().showUserInfo();
    givUser.toGoldInfoView().hideButtonChange();
    givUser.toGoldInfoView().setOnLoadListener(new GoldInfoView.OnLoadListener() {
      @Override
      public void onLoad(AuthResultModel authResultModel) {
        // There are three outcomes. A timed VIP shows its expiry, a forever VIP keeps whatever
        // text the view already has, and a null model or a non-VIP user clears the text.
        if (authResultModel != null && authResultModel.getUser().isVip()) {
          if(!authResultModel.getUser().isForeverVip()) {
            tvVipDue.text("（VIP到期时间：" + authResultModel.getUser().getVipTime() + "）");
          }
        } else {
          tvVipDue.text("");
        }
      }
    });

    max.openLoading();

    walletManager.loadConsumeList(new ResultListener() {
      @Override
      public void onResult(ApiResult result) {
        max.closeLoading();

        // The adapter and layout manager are set only on success; on failure the message is
        // toasted and the activity finishes.
        if (result.isSuccess()) {
          coinChangeAdapter = new CoinChangeAdapter(max, true);
          coinChangeAdapter.setDataSource(result.getData(List.class));
          rvChangeVip.toView(RecyclerView.class).setAdapter(coinChangeAdapter);

          LinearLayoutManager layoutManager = new LinearLayoutManager(max.getContext());
          rvChangeVip.toView(RecyclerView.class).setLayoutManager(layoutManager);
          rvChangeVip.toView(RecyclerView.class).setNestedScrollingEnabled(false);
        } else {
          max.toast(result.getMessage());
          finish();
        }
      }
    });
  }

  /**
   * Assigned in onInit before loadConsumeList is called on it.
   */
  WalletManager walletManager;

  /**
   * Refreshes the user panel by delegating to the gold-info view's own reload.
   */
  public void reloadGoldInfo() {
    givUser.toGoldInfoView().reload();
  }
}
