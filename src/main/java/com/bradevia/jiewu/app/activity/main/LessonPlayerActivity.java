package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.app.fragment.main.LessonOutlineFragment;
import com.bradevia.jiewu.biz.manager.LessonManager;
import com.bradevia.jiewu.data.model.LessonItem;
import com.bradevia.jiewu.model.realm.LessonPlayHistoryModel;
import com.bradevia.jiewu.model.response.unmix.LessonModel;

/**
 * A lesson: player, title and outline; play(item) plays an outline item and records it in the
 * play history.
 */
public class LessonPlayerActivity extends BaseActivity {

    public static void open(int id) {
        Intent intent = new Intent(curr_max.getContext(), LessonPlayerActivity.class);
        intent.putExtra("id", id);
        curr_max.getActivity(BaseActivity.class).startActivityAnimate(intent);
    }

    public static void open(String id) {
        open(Integer.parseInt(id));
    }

    Element vv_player, tv_title, btn_share_free;
    LessonModel lesson;

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_player;
    }

    @Override
    protected void onInit() {
        showNavBar("课程", true);
        openLoading();
        LessonManager.instance(max).loadLesson(getIntent().getIntExtra("id", 0), result -> {
            closeLoading();
            if (!result.isSuccess()) {
                max.toast(result.getMessage());
                finish();
                return;
            }
            lesson = result.getData(LessonModel.class);
            tv_title.text(lesson.getTitle());
            LessonOutlineFragment outline = new LessonOutlineFragment();
            max.replaceFragment(R.id.fl_outline, outline);
            outline.setLesson(lesson);
            if (lesson.isShareFree()) {
                btn_share_free.visible(View.VISIBLE);
                btn_share_free.click(view -> LessonShareFreeActivity.open(lesson.getId()));
            }
        });
    }

    public void play(LessonItem item) {
        if (!lesson.isUnlocked() || max.util().str().isEmpty(item.getUrl())) {
            max.toast("该课程尚未解锁");
            return;
        }
        VideoView player = vv_player.toView(VideoView.class);
        player.setVideoURI(Uri.parse(item.getUrl()));
        player.start();
        LessonPlayHistoryModel.save(lesson.getId(), lesson.getTitle(), lesson.getImage(), item.getName());
    }
}
