/*
 * Hosts the home screen's three tabs, then checks for an app update and asks for storage
 * permission. onInit builds the tab list and hands it to the tab bar, then starts the version
 * check. It reports launch and activity right away, without waiting for that check. The permission
 * prompt comes at one of three points: at once when the state is neither 1 nor 2, after the dialog
 * dismisses for state 1, or never for state 2, which finishes the activity. A failed version check
 * shows nothing and skips the permission prompt.
 */
package com.bradevia.jiewu.app.activity.main;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.dialog.main.UpdateVersionDialog;
import com.bradevia.jiewu.app.fragment.main.HomeTabMainFragment;
import com.bradevia.jiewu.app.fragment.main.HomeTabMyFragment;
import com.bradevia.jiewu.app.fragment.main.HomeTabResourceFragment;
import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.AppVersionModel;

import framework.core.ui.widget.dialog.MaxDialog;

import java.util.ArrayList;

import max.main.android.widget.tab.MTabBarLayout;

public class MainActivity extends BaseActivity {

    @Override
    protected int onLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInit() {
        showNavBar(max.stringResId(R.string.home_title));
        setPressBackTwiceFinishApp(true);

        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // Each tab passes its title, the _selected icon before the plain one, and a freshly
        // created fragment.
        list.add(new MTabBarLayout.TabItem("首页", R.mipmap.tab_icon_home_selected, R.mipmap.tab_icon_home, new HomeTabMainFragment()));
        list.add(new MTabBarLayout.TabItem("资源", R.mipmap.tab_icon_resource_selected, R.mipmap.tab_icon_resource, new HomeTabResourceFragment()));
        list.add(new MTabBarLayout.TabItem("我的", R.mipmap.tab_icon_me_selected, R.mipmap.tab_icon_me, new HomeTabMyFragment()));

        tab_bar_main.toView(MTabBarLayout.class).setItems(list);

        AppManager.instance(max).checkVersion(new ResultListener() {

            @Override
            public void onResult(ApiResult result) {
                if (result.isSuccess()) {
                    // Any state other than 1 or 2 goes straight to the permission check.
                    int state = AppManager.instance(max).getUpdateState(result.getData(AppVersionModel.class));
                    // 1 and 2 both show the update dialog; 2 closes the app when it is dismissed
                    if (state == 1 || state == 2) {
                        Dialog d = new UpdateVersionDialog(max);
                        // setCancelable(false) keeps back presses and outside taps from cancelling
                        // the dialog. When it does dismiss, the listener finishes the activity for
                        // 2 or runs the permission check for 1.
                        d.setCancelable(false);
                        d.setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (state == 2) {
                                    finish();
                                } else {
                                    gainPermissions();
                                }
                            }

                        });
                        d.show();
                    } else {
                        gainPermissions();
                    }
                }

            }

        });
        // These reports run on every onInit, alongside the version request rather than after it.
        LogManager.instance(max).reportLaunch();
        LogManager.instance(max).reportActive();
    }

    /**
     * Counts how many listed permissions are denied. With only WRITE_EXTERNAL_STORAGE listed, size
     * is 0 or 1, so a denied storage permission gives the alert "您需要同意获得1项系统权限…". With nothing
     * denied, no alert appears. The request starts only when the user taps the alert, and its
     * result callback is empty, so a refusal is not handled here.
     */
    void gainPermissions() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int size = 0;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(max.getContext(), permission) == PackageManager.PERMISSION_DENIED) {
                size++;
            }
        }
        if (size >= 1) {
            String[] finalPermissions = permissions;
            max.alert("您需要同意获得" + size + "项系统权限，才可以正常使用哦", new MaxDialog.OnClickListener() {

                @Override
                public void onClick() {
                    AppManager.instance(max).requestPermissions(finalPermissions, new ResultListener() {

                        @Override
                        public void onResult(ApiResult result) {

                        }

                    });
                }

            });
        }
    }

    Element tab_bar_main;

}
