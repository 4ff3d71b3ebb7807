/*
 * Connects the profile fragment's Element fields to their layout views and releases them again.
 * bind resolves each field with finder.find using the resource id of the same name, with
 * camel-cased fields mapped to snake_case ids (rlUserInfo to rl_user_info, tvAppVersion to
 * tv_app_version). It casts each result to Element, and unBind sets the same fields to null. The
 * two lists must stay in step: a field added to bind but not to unBind keeps its view after
 * unbinding.
 */
package com.bradevia.jiewu.app.fragment.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

// Binds the fragment's views by resource id.
public class MyFragment$MBinder<T extends MyFragment> implements ViewBinder.Binder<T> {

    /**
     * MyFragment's init, onInit and its display methods call methods on these fields with no null
     * checks, so any field left null here would throw there.
     */
    @Override
    public void bind(MaxManager context, ViewBinder.Finder finder, Object container, T target) {
        target.ll_header_info_box = (Element) finder.find(context, container, R.id.ll_header_info_box);
        target.ll_header_box = (Element) finder.find(context, container, R.id.ll_header_box);
        target.iv_user_action_icon = (Element) finder.find(context, container, R.id.iv_user_action_icon);
        target.rlUserInfo = (Element) finder.find(context, container, R.id.rl_user_info);
        target.ll_action_coin_recharge = (Element) finder.find(context, container, R.id.ll_action_coin_recharge);
        target.rl_action_coin_recharge = (Element) finder.find(context, container, R.id.rl_action_coin_recharge);
        target.ivAvatar = (Element) finder.find(context, container, R.id.iv_avatar);
        // The slider callback shows this promo image, and userDataInView hides it again for VIP
        // users.
        target.vip_image = (Element) finder.find(context, container, R.id.vip_image);
        target.ll_vip_image_box = (Element) finder.find(context, container, R.id.ll_vip_image_box);
        // MyFragment.updateUserInfo treats this field as the marker for bound views and returns
        // early while it is null.
        target.tvUserName = (Element) finder.find(context, container, R.id.tv_user_name);
        target.ivVip = (Element) finder.find(context, container, R.id.iv_vip);
        target.tvVip = (Element) finder.find(context, container, R.id.tv_vip);
        target.tvUserDescript = (Element) finder.find(context, container, R.id.tv_user_descript);
        target.tvAppVersion = (Element) finder.find(context, container, R.id.tv_app_version);
        target.llVip = (Element) finder.find(context, container, R.id.ll_vip);
        target.ll_action_coin_change = (Element) finder.find(context, container, R.id.ll_action_coin_change);
        target.rl_action_coin_change = (Element) finder.find(context, container, R.id.rl_action_coin_change);
        target.rl_action_task = (Element) finder.find(context, container, R.id.rl_action_task);
        target.rl_action_myorder = (Element) finder.find(context, container, R.id.rl_action_myorder);
        target.rl_action_history = (Element) finder.find(context, container, R.id.rl_action_history);
        target.rl_action_share_app = (Element) finder.find(context, container, R.id.rl_action_share_app);
        target.rl_action_store_review = (Element) finder.find(context, container, R.id.rl_action_store_review);
        target.rl_action_fankui = (Element) finder.find(context, container, R.id.rl_action_fankui);
        target.rl_action_setting = (Element) finder.find(context, container, R.id.rl_action_setting);
        target.ll_header_action_creator = (Element) finder.find(context, container, R.id.ll_header_action_creator);
        target.rl_action_about = (Element) finder.find(context, container, R.id.rl_action_about);
        target.tv_my_gold = (Element) finder.find(context, container, R.id.tv_my_gold);
        target.tv_my_collect = (Element) finder.find(context, container, R.id.tv_my_collect);
        target.tv_my_post = (Element) finder.find(context, container, R.id.tv_my_post);
        // MyFragment.onInit sets this view to GONE, so it is bound only to be hidden.
        target.ll_share_app = (Element) finder.find(context, container, R.id.ll_share_app);
        target.ll_header_action_gold = (Element) finder.find(context, container, R.id.ll_header_action_gold);
        target.ll_header_action_collection = (Element) finder.find(context, container, R.id.ll_header_action_collection);
    }

    /**
     * Clears the same 32 fields that bind sets, in the same order. After this, updateUserInfo sees
     * tvUserName as null and repaints nothing.
     */
    @Override
    public void unBind(T target) {
        target.ll_header_info_box = null;
        target.ll_header_box = null;
        target.iv_user_action_icon = null;
        target.rlUserInfo = null;
        target.ll_action_coin_recharge = null;
        target.rl_action_coin_recharge = null;
        target.ivAvatar = null;
        target.vip_image = null;
        target.ll_vip_image_box = null;
        target.tvUserName = null;
        target.ivVip = null;
        target.tvVip = null;
        target.tvUserDescript = null;
        target.tvAppVersion = null;
        target.llVip = null;
        target.ll_action_coin_change = null;
        target.rl_action_coin_change = null;
        target.rl_action_task = null;
        target.rl_action_myorder = null;
        target.rl_action_history = null;
        target.rl_action_share_app = null;
        target.rl_action_store_review = null;
        target.rl_action_fankui = null;
        target.rl_action_setting = null;
        target.ll_header_action_creator = null;
        target.rl_action_about = null;
        target.tv_my_gold = null;
        target.tv_my_collect = null;
        target.tv_my_post = null;
        target.ll_share_app = null;
        target.ll_header_action_gold = null;
        target.ll_header_action_collection = null;
    }
}
