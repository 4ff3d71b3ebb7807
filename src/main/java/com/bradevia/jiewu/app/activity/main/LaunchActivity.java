/*
 * Splash screen that holds back app start until privacy consent is settled and the remote config
 * has been fetched. On init it first tells the Mob SDK and the Baidu statistics service that
 * consent is not granted, then fetches config after a short delay. Based on the result and the
 * stored consent flag, it either shows a consent dialog, shows a network alert that closes the
 * app, or goes straight on. openActivity is the only path to MainActivity: it initializes the
 * SDKs, reports consent as granted and starts MainActivity.
 */
package com.bradevia.jiewu.app.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.mobstat.StatService;
import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.base.activity.ActivityLauncher;
import com.bradevia.jiewu.app.dialog.main.AgreeUserPrivacyDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.biz.common.AppPropManager;
import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.ConfigData;

import framework.core.ui.activity.MaxActivity;
import framework.core.ui.widget.dialog.MaxDialog;
import framework.core.util.TimerUtil;

public class LaunchActivity extends MaxActivity {

	boolean isFinish = false;

	/**
	 * Returns true only when an active network exists and reports itself available; with no active
	 * network it returns false. Used only to choose the wording of the network alert.
	 */
	boolean isNetworkAvailable() {

		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm.getActiveNetworkInfo() != null) {
			return cm.getActiveNetworkInfo().isAvailable();
		}

		return false;
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_launch;
	}

	/**
	 * Passed to max.startActivity as the launch animation when MainActivity is opened.
	 */
	final int LAUNCH_ANIMATE = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 重要为了防止点击图标重复运行App 重复打开页面问题
		if (!isTaskRoot()) {
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			// Only a launcher start (MAIN action with LAUNCHER category) on a non-root activity is
			// closed; other intents that reach this activity in an existing task still go ahead.
			if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}

		}
	}

	@Override
	protected void onInit() {
		// Both SDKs are told consent is withheld here; only openActivity reports it as granted,
		// which happens once the user may continue.
		com.mob.MobSDK.submitPolicyGrantResult(false, null);
		StatService.setAuthorizedState(LaunchActivity.this, false);
		ImmersionBar.with(this).D()
				.z(true)
				.init();

		// The config request starts 500 ms after init; the callback returns early when isFinish is
		// set.
		max.util().timer().delay(500L, new TimerUtil.OnFinishListener() {

			@Override
			public void onFinish() {

				if (isFinish) {
					return;
				}

				ActivityLauncher.setAnimateType(8);
				final AppPropManager appPropManager = AppPropManager.instance(max);

				AppManager.instance(max).fetchConfig(true, new ResultListener() {

					@Override
					public void onResult(ApiResult result) {

						// With a successful config, the dialog appears only when the config asks
						// for consent and none has been stored; otherwise the app starts directly.
						if (result.isSuccess()) {
							ConfigData configData = result.getData(ConfigData.class);

							if (configData.needPrivacyAgree() && !appPropManager.isPrivacyAgreed()) {
								AgreeUserPrivacyDialog dialog = new AgreeUserPrivacyDialog(max);

								dialog.setOnAgreeListener(new AgreeUserPrivacyDialog.OnAgreeListener() {

									@Override
									public void onResult(boolean agree) {
										if (agree) {
											appPropManager.setPrivacyAgreed(true);
											openActivity();
										} else {
											// Declining closes the splash without starting
											// MainActivity or reporting consent.
											finish();
										}
									}
								});

								dialog.show();
							} else {
								openActivity();
							}
						} else {
							// When the config fetch fails, a user who agreed before continues
							// anyway. A first-time user gets an alert whose wording depends on
							// isNetworkAvailable, and its button closes the app in both cases.
							if (!appPropManager.isPrivacyAgreed()) {
								boolean isConnected = isNetworkAvailable();

								String msg;
								MaxDialog.OnClickListener onClickListener;

								if (isConnected) {
									msg = "网络连接失败，你当前连接的网络可能屏蔽了本软件，也可能是你禁止了本软件使用移动数据或WLAN读取网络，请确认后再打开本软件！";
									onClickListener = new MaxDialog.OnClickListener() {

										@Override
										public void onClick() {
											finish();
										}
									};
								} else {
									msg = "网络连接失败，请检测你的设备是否联网，请确认后再打开本软件！";
									onClickListener = new MaxDialog.OnClickListener() {

										@Override
										public void onClick() {
											finish();
										}
									};
								}

								max.alert(msg, onClickListener);
							} else {
								openActivity();
							}
						}
					}
				});
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press during launch clears the app's exit flag, then normal key handling
		// continues.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			AppManager.instance(max).setExitApp(false);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Mob init, log init and launch bookkeeping run before consent is reported as granted and
	 * before MainActivity starts.
	 */
	void openActivity() {
		com.mob.MobSDK.init(LaunchActivity.this);

		LogManager.instance(max).init();

		AppPropManager.instance(max).onLaunch();
		StatService.setAuthorizedState(LaunchActivity.this, true);
		com.mob.MobSDK.submitPolicyGrantResult(true, null);

		max.startActivity(MainActivity.class, LAUNCH_ANIMATE);
	}
}
