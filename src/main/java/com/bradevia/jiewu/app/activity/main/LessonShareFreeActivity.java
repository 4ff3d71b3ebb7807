/*
 * Shows how far a user's share of a lesson has gone toward a free unlock, and lets them share it.
 * open() puts the post id into the intent, and onInit reads it back and fetches the share info
 * behind a loading overlay. On success it fills in the image and progress text and only then wires
 * the share button. On failure it shows the message and closes the page. Page-start and page-end
 * events are logged under the same id "2000" in onInit and onDestroy.
 */
package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.manager.LessonManager;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.LessonShareModel;

public class LessonShareFreeActivity extends BaseActivity {

    /**
     * Takes both the context and the starting activity from the static BaseActivity.curr_max, so
     * it depends on that being set when called.
     */
    public static void open(int postId) {
        Intent intent = new Intent(BaseActivity.curr_max.getContext(), LessonShareFreeActivity.class);
        intent.putExtra("post_id", postId);
        BaseActivity.curr_max.getActivity(BaseActivity.class).startActivityAnimate(intent);
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_share;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogManager.instance(max).onPageEnd("2000","进入分享免费解锁页面");
    }
    @Override
    protected void onInit() {
        LogManager.instance(max).onPageStart("2000","进入分享免费解锁页面");
        showNavBar("分享免费解锁课程", true);
        max.openLoading();
        // A missing extra falls back to 0, and that 0 is still sent to loadShareInfo.
        int postId = getIntent().getIntExtra("post_id", 0);
        LessonManager.instance(max).loadShareInfo(postId, new ResultListener() {

            @Override
            public void onResult(ApiResult result) {
                // The overlay is closed before branching, so it goes away on both success and
                // failure.
                max.closeLoading();
                if (result.isSuccess()) {
                    LessonShareModel info = result.getData(LessonShareModel.class);
                    int shareCount=info.getClickCount();
                    iv_img.loadImage(info.getImage());
                    iv_img.visible(View.VISIBLE);
                    // There are three messages. An unlocked lesson shows the click count with an
                    // unlocked note. A locked lesson with 0 clicks urges the user to share. A
                    // locked lesson with, say, 3 clicks shows "已被3个朋友点击！".
                    if (info.isUnlocked()) {
                        tv_share_info.text("分享进度：您的分享已被" + shareCount + "个朋友点击，课程已经解锁！");
                    } else {
                        if (info.getClickCount() == 0) {
                            tv_share_info.text("分享进度：还没有朋友点击你的分享哦，如果您还没有分享，抓紧点击下方的立即分享按钮开始把这个课程分享给朋友吧！");
                        } else {
                            tv_share_info.text("分享进度：您的分享已被" + shareCount + "个朋友点击！");
                        }
                    }
                    tv_share_info.visible(View.VISIBLE);
                    // The handler is registered only after a successful load, so it can capture
                    // info. The share result's message is toasted whether or not the share
                    // succeeded.
                    btn_download.click(view -> {
                        LogManager.instance(max).onEvent("2001","点击分享免费解锁");
                        LessonManager.instance(max).share(info,new ResultListener(){

                            @Override
                            public void onResult(ApiResult result) {
                                max.toast(result.getMessage());
                            }

                        });
                    });
                } else {
                    max.toast(result.getMessage());
                    finish();
                }
            }

        });
    }
    /**
     * Assigned by LessonShareFreeActivity$MBinder, which can write them because they are
     * package-private.
     */
    Element iv_img, tv_share_info, btn_download;

}
