/*
 * Widget that shows the current user's coin balance and VIP status, with a button that opens the
 * coin change screen. showUserInfo first fills the labels from the locally stored user, then
 * reload fetches fresh data from the server and draws it. The optional listener hears the outcome
 * of every reload.
 */
package com.bradevia.jiewu.app.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.CoinChangeActivity;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.model.prop.AuthResultModel;
import com.bradevia.jiewu.model.prop.UserModel;

import max.main.android.widget.BaseWidget;

public class GoldInfoView extends BaseWidget {

    public interface OnLoadListener {
        void onLoad(AuthResultModel authResultModel);
    }

    Element tv_coin, tv_vip, btn_change;
    OnLoadListener onLoadListener;

    public GoldInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int onLayout() {
        return R.layout.view_gold_info;
    }

    @Override
    public void onInit() {
        btn_change.click(v -> CoinChangeActivity.open());
    }

    public void showUserInfo() {
        show(UserAuthManager.instance(max).getUser());
        reload();
    }

    public void hideButtonChange() {
        btn_change.visible(GONE);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void reload() {
        UserAuthManager.instance(max).refreshUser(r -> {
            // On failure model is null, so the labels keep their old text, but the listener is
            // still called with null and must handle that.
            AuthResultModel model = r.isSuccess() ? r.getData(AuthResultModel.class) : null;
            if (model != null) {
                show(model.getUser());
            }
            if (onLoadListener != null) {
                onLoadListener.onLoad(model);
            }
        });
    }

    void show(UserModel user) {
        if (user == null) {
            return;
        }
        tv_coin.text(user.getCoin() + "学习币");
        // Three cases: a non-VIP user gets the ordinary-user label, a permanent VIP the permanent
        // label, and any other VIP the member label.
        tv_vip.text(user.isVip() ? (user.isForeverVip() ? "永久VIP" : "VIP会员") : "普通用户");
    }
}
