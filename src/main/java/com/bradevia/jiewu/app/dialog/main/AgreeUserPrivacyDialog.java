/*
 * Shows a consent dialog with two panes: a home pane with links and agree and decline buttons, and
 * a document pane whose web view shows the user agreement or privacy policy HTML from AppManager.
 * Each link swaps to the document pane, and back returns to the home pane. Each button reports its
 * choice to the registered listener and then dismisses.
 */
package com.bradevia.jiewu.app.dialog.main;

import android.os.Bundle;
import android.view.KeyEvent;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.layout.base.BaseLayoutActivity;

import framework.core.MaxManager;

import com.bradevia.jiewu.biz.common.AppManager;

public class AgreeUserPrivacyDialog extends BaseLayoutActivity {
    Element tv_user;
    Element tv_privacy;
    Element btn_no_agree;
    Element btn_agree;
    Element wv_privacy;
    Element ll_privacy;
    Element ll_home;
    Element iv_back;
    Element tv_title;

    /**
     * Optional. When it is null, the buttons only dismiss.
     */
    OnAgreeListener onAgreeListener;

    public AgreeUserPrivacyDialog(MaxManager max) {
        super(max, R.style.CommonDialog);

    }

    @Override
    protected int onLayout() {
        return R.layout.dialog_agree_user_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts on the home pane. 0 and 8 are the View.VISIBLE and View.GONE values that visible
        // also receives elsewhere.
        ll_home.visible(0);
        ll_privacy.visible(8);
        wv_privacy.webResponsive();
        AppManager appManager = AppManager.instance(max);
        iv_back.click(e -> {
            ll_home.visible(0);
            ll_privacy.visible(8);
        });
        // Sets the title, swaps panes and loads the agreement HTML into the shared web view. The
        // policy link below does the same with the policy text.
        tv_user.click(e -> {
            tv_title.text("用户协议");
            ll_home.visible(8);
            ll_privacy.visible(0);
            wv_privacy.webLoadHtml(appManager.getUserAgreementHtml());
        });
        tv_privacy.click(e -> {
            tv_title.text("隐私政策");
            ll_home.visible(8);
            ll_privacy.visible(0);
            wv_privacy.webLoadHtml(appManager.getPrivacyPolicyHtml());
        });
        // Notifies before dismissing: false here, true for the agree button.
        btn_no_agree.click(e -> {
            if (onAgreeListener != null) {
                onAgreeListener.onResult(false);
            }
            dismiss();
        });
        btn_agree.click(e -> {
            if (onAgreeListener != null) {
                onAgreeListener.onResult(true);
            }
            dismiss();
        });
    }


    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public interface OnAgreeListener {
        void onResult(boolean agree);
    }

    /**
     * Returns false for every key without calling the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
