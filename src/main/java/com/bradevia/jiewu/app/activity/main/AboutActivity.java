/*
 * Shows the About screen: a nav bar with a back button, the app version, and the QQ and email
 * taken from the app's config. The contact rows act on click: one opens the customer service
 * channel and one copies the email to the clipboard.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;

import com.bradevia.jiewu.biz.common.AppManager;
import com.bradevia.jiewu.biz.manager.ServiceManager;
import com.bradevia.jiewu.data.model.ConfigData;

public class AboutActivity extends BaseActivity {
  public static void open() {
    BaseActivity.open(AboutActivity.class);
  }

  Element tv_version;
  Element tv_qq;
  Element tv_email;
  Element rl_action_connect_qqkefu;
  Element rl_action_email;

  @Override protected int onLayout() { return R.layout.activity_about; }

  AppManager appManager;
  @Override protected void onInit() {
    appManager = AppManager.instance(max);
    showNavBar("关于我们", true);

    ConfigData config = appManager.getConfig();
    tv_version.text("V" + max.appVersion());

    // With no config, the QQ and email labels keep their layout text and the email row gets no
    // click handler.
    if (config != null) {
      tv_qq.text(config.getQq());
      tv_email.text(config.getEmail());
      rl_action_email.click(view -> {
        max.clipboardText(config.getEmail());
        max.toast("邮箱已经复制到粘贴板！");
      });
    }

    rl_action_connect_qqkefu.click(view -> {
      ServiceManager.instance(max).openService();
    });
  }
}
