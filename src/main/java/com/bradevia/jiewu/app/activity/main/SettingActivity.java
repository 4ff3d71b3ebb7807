/*
 * Settings screen showing cache size and clearing, an on/off choice for CacheSettings, the app
 * version with an update check, and user rows that depend on login state. onInit wires the cache,
 * cache-switch and version handlers once. updateUser runs in onInit and again on every onResume,
 * so a login or logout done on another screen shows up on return; it also sets the user-row click
 * handlers each time it runs. updateEnableCache redraws the cache switch label from CacheSettings
 * at start and after each choice in the sheet.
 */
package com.bradevia.jiewu.app.activity.main;

import android.app.Dialog;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.dialog.main.UpdateVersionDialog;
import com.bradevia.jiewu.model.prop.UserModel;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.common.CacheSettings;
import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.data.model.AppVersionModel;
import framework.core.ui.widget.dialog.MaxDialog;
import framework.core.ui.sheet.ActionSheetDialog;

public class SettingActivity extends BaseActivity {

    Element rl_action_setting_user;
    Element rl_action_cache;
    Element tv_cache;
    Element iv_avatar;
    Element tv_app_version;
    Element ll_user;
    Element ll_user_setting;
    Element rl_action_change_user;
    Element rl_action_logout;
    Element rl_action_switch_cache;
    Element tv_switch_cache;
    Element rl_action_check_version;

    /**
     * Kept in a field because the item and cancel lambdas need to dismiss the sheet built by the
     * same chain that creates them.
     */
    ActionSheetDialog actionSheetDialog;

    public static void open() {
        BaseActivity.open(SettingActivity.class);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInit() {
        showNavBar("设置", true);
        updateUser();
        // Shows the size once on open; the cache row handler reads it again before and after
        // clearing.
        tv_cache.text(max.util().cache().getSize(max.getContext()));
        rl_action_cache.click(view -> {
            // Size is read again before the confirm so the label is current while the user
            // decides. Only the confirm button clears the cache and reads the new size; the second
            // listener is empty, so cancelling changes nothing.
            tv_cache.text(max.util().cache().getSize(max.getContext()));
            max.confirm("清理后缓存的图片视频将会被删除，确定要清除缓存吗？", new MaxDialog.OnClickListener() {
                @Override
                public void onClick() {
                    max.util().cache().clear(max.getContext());
                    tv_cache.text(max.util().cache().getSize(max.getContext()));
                }
            }, new MaxDialog.OnClickListener() {
                @Override
                public void onClick() {
                }
            });
        });
        tv_app_version.text("V" + max.appVersion());
        // Each tap builds a new sheet and replaces the field. Both items store the new setting,
        // redraw the label through updateEnableCache and dismiss the sheet.
        rl_action_switch_cache.click(view -> {
            //关闭或开启缓存
            actionSheetDialog = ActionSheetDialog.create(max)
                    .addItem("打开", view1 -> {
                        CacheSettings.get(max).setEnabled(true);
                        updateEnableCache();
                        actionSheetDialog.dismiss();
                    })
                    .addItem("关闭", view1 -> {
                        CacheSettings.get(max).setEnabled(false);
                        updateEnableCache();
                        actionSheetDialog.dismiss();
                    })
                    .setCancelListener(view1 -> actionSheetDialog.dismiss())
                    .build();
        });
        // Sets the label from the stored setting before the user touches the switch.
        updateEnableCache();
        rl_action_check_version.click(view -> {
            // Loading stays up until the version callback, which closes it before either branch.
            openLoading();
            AppManager.instance(max).checkVersion(new ResultListener() {
                @Override
                public void onResult(ApiResult result) {
                    closeLoading();
                    if (result.isSuccess()) {
                        AppVersionModel versionInfo = result.getData(AppVersionModel.class);
                        // Any non-zero update state opens the update dialog, and zero shows the
                        // up-to-date toast.
                        if (AppManager.instance(max).getUpdateState(versionInfo) != 0) {
                            Dialog dialog = new UpdateVersionDialog(max.getContext());
                            // Cancelable false means the back key cannot dismiss the update
                            // dialog.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else max.toast("已经是最新版本");
                    } else {
                        max.toast("版本获取失败");
                    }
                }
            });
        });
    }

    @Override
    protected void onResume() {
        // Redrawing the user section here covers returning from the login or user setting screens,
        // which open from rows on this screen.
        super.onResume();
        updateUser();
    }

    /**
     * Label text and color come from CacheSettings, one pair for on and one for off, so it must be
     * called after every change to that setting.
     */
    void updateEnableCache() {
        if (CacheSettings.get(max).isEnabled()) {
            tv_switch_cache.text("已开启");
            tv_switch_cache.textColor(max.util().colors().parse("#dd9c2b"));
        } else {
            tv_switch_cache.text("已关闭");
            tv_switch_cache.textColor(max.util().colors().parse("#999"));
        }
    }

    /**
     * Chooses between two states on every call. Logged in shows both user sections, loads the
     * avatar if a user object exists and sets active row handlers. Logged out hides both sections
     * and gives the three rows empty handlers.
     */
    void updateUser() {
        if (UserAuthManager.instance(max).isLoggedIn()) {
            ll_user.visible(View.VISIBLE);
            ll_user_setting.visible(View.VISIBLE);
            final UserModel user = UserAuthManager.instance(max).getUser();
            // Only the avatar load is guarded against a null user; visibility and handlers follow
            // isLoggedIn alone.
            if (user != null)
                loadAvatar(iv_avatar, user.getAvatar());
            rl_action_setting_user.click(view -> {
                SettingUserActivity.open();
            });
            rl_action_change_user.click(view -> {
                //切换账号
                LoginActivity.open();
            });
            // Logs an event on the tap, before asking. Confirming logs out and calls updateUser
            // again, which moves the screen to the logged-out state; cancelling does nothing.
            rl_action_logout.click(view -> {
                //退出登录
                LogManager.instance(max).onEvent("22", "点击我的页面接错账号绑定");

                max.confirm("退出后将无法使用部分功能，确定要退出吗？", new MaxDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        UserAuthManager.instance(max).logout();
                        updateUser();
                    }
                }, new MaxDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                });

            });
        } else {
            // In this state the rows are hidden, and their handlers are set to do nothing.
            ll_user.visible(View.GONE);
            ll_user_setting.visible(View.GONE);
            //未登录时点击不做处理
            rl_action_setting_user.click(view -> {
            });
            rl_action_change_user.click(view -> {
            });
            rl_action_logout.click(view -> {
            });
        }
    }

}
