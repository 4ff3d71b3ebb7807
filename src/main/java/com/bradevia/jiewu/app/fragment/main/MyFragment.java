/*
 * Runs the profile tab: onInit sizes the header for the status bar, wires the tap targets in init,
 * fills the user area and asks the slider service for a VIP promo image. The user area has two
 * modes, chosen by UserAuthManager.isLoggedIn. userDataInView paints the nickname, avatar, coins
 * and VIP state from the cached user, while vistor resets everything to zero counts and a login
 * prompt. For logged-in users, updateUserInfo paints from the cache first and then loads stats and
 * refreshes the user. Most account actions first pass requireLogin; history, share, feedback,
 * store review, settings and about open without it.
 */
package com.bradevia.jiewu.app.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.AboutActivity;
import com.bradevia.jiewu.app.activity.main.CoinChangeActivity;
import com.bradevia.jiewu.app.activity.main.CoinRechargeActivity;
import com.bradevia.jiewu.app.activity.main.CoinTaskActivity;
import com.bradevia.jiewu.app.activity.main.CollectionActivity;
import com.bradevia.jiewu.app.activity.main.FeedbackActivity;
import com.bradevia.jiewu.app.activity.main.LessonPlayHistoryActivity;
import com.bradevia.jiewu.app.activity.main.LoginActivity;
import com.bradevia.jiewu.app.activity.main.MyOrderActivity;
import com.bradevia.jiewu.app.activity.main.SettingActivity;
import com.bradevia.jiewu.app.activity.main.SettingUserActivity;
import com.bradevia.jiewu.app.fragment.base.LazyLoadingFragment;
import com.bradevia.jiewu.model.prop.UserModel;

import com.bradevia.jiewu.biz.manager.ShareManager;
import com.bradevia.jiewu.biz.manager.SliderManager;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.biz.manager.UserStatsManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.data.model.SliderModel;
import com.bradevia.jiewu.data.model.UserStatsModel;
import framework.core.BaseElement;

public class MyFragment extends LazyLoadingFragment {

    Element ll_header_info_box;

    Element ll_header_box;
    Element iv_user_action_icon;
    Element rlUserInfo;
    Element ll_action_coin_recharge;
    Element rl_action_coin_recharge;
    Element ivAvatar;
    //vip 图标
    Element vip_image;
    Element ll_vip_image_box;
    Element tvUserName;
    Element ivVip;
    Element tvVip;
    Element tvUserDescript;
    Element tvAppVersion;
    Element llVip;
    Element ll_action_coin_change;
    Element rl_action_coin_change;
    Element rl_action_task;
    Element rl_action_myorder;
    Element rl_action_history;
    Element rl_action_share_app;
    Element rl_action_store_review;
    Element rl_action_fankui;
    Element rl_action_setting;
    Element ll_header_action_creator;
    Element rl_action_about;

    Element tv_my_gold;
    Element tv_my_collect;
    Element tv_my_post;
    Element ll_share_app;
    Element ll_header_action_gold;
    Element ll_header_action_collection;
    /**
     * Looked up in onInit before init and updateUserInfo run, since both use it.
     */
    UserAuthManager userAuthManager;
    SliderManager sliderManager;

    /**
     * Runs once from onInit and only sets the version label and click handlers. Each guarded
     * handler opens its screen only when requireLogin returns true.
     */
    void init() {
        tvAppVersion.text("V" + max.appVersion());
        ll_header_action_gold.click(view -> {
            if (userAuthManager.requireLogin()) {
                CoinRechargeActivity.open();
            }
        });
        rl_action_coin_recharge.click(view -> {
            if (userAuthManager.requireLogin()){
                CoinRechargeActivity.open();
            }
        });
        ll_header_action_collection.click(view -> {
            if (userAuthManager.requireLogin()){
                CollectionActivity.open();
            }
        });

        rl_action_task.click(view ->{
            if (userAuthManager.requireLogin()){
                CoinTaskActivity.open();
            }
        });
        rl_action_coin_change.click(view -> {
            if (userAuthManager.requireLogin()){
                CoinChangeActivity.open();
            }
        });
        rl_action_myorder.click(view -> {
            if (userAuthManager.requireLogin()){
                MyOrderActivity.open();
            }
        });
        rl_action_history.click(view -> {
            LogManager.instance(max).onEvent("19", "点击我的页面观看历史");
            LessonPlayHistoryActivity.open();
        });
        rl_action_share_app.click(view -> {
            ShareManager.instance(max).shareApp(new ResultListener() {
                @Override
                public void onResult(ApiResult json) {

                }
            });
        });
        rl_action_fankui.click(view -> FeedbackActivity.open());
        rl_action_store_review.click(view -> {
            Uri uri = Uri.parse("market://details?id=" + max.packageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getBaseActivity().startActivityAnimate(intent);

        });
        rl_action_setting.click(view -> {
            SettingActivity.open();

        });
        rl_action_about.click(view -> AboutActivity.open());

        // Only triggers the login requirement; its result is ignored and no screen is opened
        // afterwards.
        ll_header_action_creator.click(view -> {
            userAuthManager.requireLogin();
        });
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onInit(BaseElement view) {
        userAuthManager = UserAuthManager.instance(max);
        sliderManager = SliderManager.instance(max);
        // The header height is the dimension plus the status bar height, and the info box is
        // padded down by that same amount. For example, a dimension of 200 with a 60 status bar
        // gives a 260 tall box with 60 of top padding.
        ll_header_box.height(max.dimenResId(R.dimen.my_header_height) + max.statusHeight());
        ll_header_info_box.paddingTop(max.statusHeight());
        init();
        updateUserInfo();
        // The my_vip promo is shown only when no user is cached or the cached user is not VIP at
        // response time.
        sliderManager.loadSlider("my_vip", new ResultListener() {
            @Override
            public void onResult(ApiResult json) {
                if (json.isSuccess()){
                    SliderModel vipInfo = json.getData(SliderModel.class);
                    UserModel model = userAuthManager.getUser();
                    if (model==null||!model.isVip()){
                        ll_vip_image_box.visible(View.VISIBLE);
                        vip_image.loadImage(vipInfo.getImage());
                        vip_image.visible(View.VISIBLE);
                        vip_image.click(view1 -> CoinChangeActivity.open());
                    }
                }
            }
        });

        ll_share_app.visible(View.GONE);
    }

    /**
     * Public entry for repainting the user area; it returns early while the views are unbound.
     */
    public void updateUserInfo() {
        if (tvUserName == null) {
            return;
        }
        if (userAuthManager.isLoggedIn()) {
            // Paints the cached data at once, so the area is filled while the two requests below
            // are in flight.
            userDataInView();
            UserStatsManager.instance(max).loadStats(new ResultListener() {
                @Override
                public void onResult(ApiResult json) {
                    if (json.isSuccess()) {
                        UserStatsModel counts = json.getData(UserStatsModel.class);
                        // Each count is joined to an empty string to become text, so a collect
                        // count of 5 shows as "5".
                        tv_my_collect.text("" + counts.getCollectCount());
                        tv_my_post.text("" + counts.getPostCount());
                    }
                }
            });
            userAuthManager.refreshUser(new ResultListener() {
                @Override
                public void onResult(ApiResult json) {
                    // On refresh, isFailed shows the server message and keeps the cached display;
                    // any other unsuccessful result falls back to visitor mode.
                    if (json.isSuccess()) {
                        userDataInView();
                    } else {
                        if (json.isFailed()) {
                            max.toast(json.getMessage());
                        } else {
                            vistor();
                        }
                    }
                }
            });
        } else {
            vistor();
        }
    }

    /**
     * The VIP row and action icon are shown even when getUser returns null; the other fields are
     * filled only from a non-null user.
     */
    void userDataInView() {
        iv_user_action_icon.visible(View.VISIBLE);
        llVip.visible(View.VISIBLE);
        UserModel user = userAuthManager.getUser();
        if (user != null) {
            ivAvatar.loadImageFadeIn(user.getAvatar(), true);
            tvUserName.text(user.getNickName());
            tvUserDescript.visible(View.GONE);
            tvUserDescript.text(max.stringResId(R.string.user_description));
            tv_my_gold.text("" + user.getCoin());
            String vip_msg = "";
            // Forever VIPs get a fixed text, other VIPs the vip_description string and non-VIPs
            // vip_kt_description; the badge icon follows the VIP flag.
            if (user.isVip()) {
                vip_image.visible(View.GONE);
                ivVip.image(R.mipmap.icon_yes_vip);
                if (user.isForeverVip()) {
                    vip_msg = "尊贵的永久VIP用户";
                } else {
                    vip_msg = max.stringResId(R.string.vip_description);
                }
            } else {
                ivVip.image(R.mipmap.icon_no_vip);
                vip_msg = max.stringResId(R.string.vip_kt_description);
            }
            tvVip.text(vip_msg);
            llVip.click(new BaseElement.OnClickListener() {
                @Override
                public void onClick(BaseElement view) {
                }
            });
            // vistor rebinds this same view to open login, so whichever mode was painted last
            // decides where a tap on the user area leads.
            rlUserInfo.click(new BaseElement.OnClickListener() {
                @Override
                public void onClick(BaseElement view) {
                    SettingUserActivity.open();
                }
            });
        }
    }

    /**
     * Resets the user area to the logged-out state: default avatar, zero gold, collection and post
     * counts, and the bind description shown in place of the VIP row.
     */
    void vistor() {
        iv_user_action_icon.visible(View.GONE);
        llVip.visible(View.GONE);
        tvUserDescript.visible(View.VISIBLE);
        ivAvatar.image(R.mipmap.avatar_default);
        tvUserName.text("点击登录/注册");
        tv_my_collect.text("0");
        tv_my_post.text("0");
        tv_my_gold.text("0");
        tvUserDescript.text(max.stringResId(R.string.my_binddesp));
        rlUserInfo.click(new BaseElement.OnClickListener() {
            @Override
            public void onClick(BaseElement view) {
                LoginActivity.open();
            }
        });
    }
}
