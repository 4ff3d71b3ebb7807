/*
 * Lets the user submit free-text feedback. The nav bar's right text sends et_content's text
 * through FeedbackManager behind a loading overlay. On success the page finishes and a thank-you
 * toast is shown. On failure the server message is toasted and the page stays open, so the user
 * can retry.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;

import com.bradevia.jiewu.biz.manager.FeedbackManager;

/**
 * class: 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {
    
    public static void open(){
        open(FeedbackActivity.class);
    }
    
    Element et_content;

    @Override
    protected int onLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onInit() {
        showNavBar("意见反馈", true);
        
        getNavBar().setRightText("提交");
        getNavBar().setRightTextClickListener(view -> {
            openLoading();
            FeedbackManager.instance(max).submit(et_content.text(), result -> {
                closeLoading();
                if(result.isSuccess()){
                    finish();
                    max.toast("意见反馈成功，谢谢您的支持！");
                }else{
                    max.toast(result.getMessage());
                }
            });
        });
    }
}
