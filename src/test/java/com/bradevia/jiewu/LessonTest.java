/*
 * Tests the lesson player, its play history and the share-to-unlock screen. `lesson` taps a title
 * on the main screen and follows to `LessonPlayerActivity`; `shareFree` goes on from the locked
 * lesson to `LessonShareFreeActivity`. Both wait for the given texts. Unlock state is a click
 * count in `server.db`'s shareClicks, so tests change that count and restart the screen with the
 * same intent to see the new state.
 */
package com.bradevia.jiewu;

import static android.content.DialogInterface.*;
import static com.bradevia.jiewu.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.bradevia.jiewu.app.App;
import com.bradevia.jiewu.app.activity.main.*;
import com.bradevia.jiewu.model.realm.LessonPlayHistoryModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class LessonTest extends AppTest {

    static LessonPlayerActivity lesson(String title, String... s) {
        tap(main(title), title);
        LessonPlayerActivity p = follow(LessonPlayerActivity.class);
        see(p, s);
        return p;
    }

    @Test
    public void lessonPageShowsOutlineAndPlaysAnItem() {
        LessonPlayerActivity p = lesson("零基础入门视频课程", "零基础入门视频课程|",
                "第一章 入门|1.1 课程介绍|1.2 基础操作|第二章 进阶|2.1 实战练习|");
        View sessions = v(p, R.id.rv_lesson_session);
        assertEquals(View.GONE, v(((android.view.ViewGroup) sessions).getChildAt(0), R.id.ll_split_next).getVisibility());
        assertEquals(View.VISIBLE, v(((android.view.ViewGroup) sessions).getChildAt(1), R.id.ll_split_next).getVisibility());
        tap(p, "1.2 基础操作");
        // Tapping an item points the `VideoView` at that item's file on the stub server.
        assertEquals(server.baseUrl() + "files/v1012.mp4", shadowOf((VideoView) v(p, R.id.vv_player)).getVideoURIString());
    }

    @Test
    public void lockedShareFreeLessonPlaysOnlyOnceUnlocked() {
        login("test");
        LessonPlayerActivity p = lesson("分享解锁：高手进阶课", "1.1 思路总览");
        tap(p, "1.1 思路总览");
        assertEquals("该课程尚未解锁", toast());
        assertNull(shadowOf((VideoView) v(p, R.id.vv_player)).getVideoURIString());
        // A refused play leaves the player without a video and adds no history entry.
        assertTrue(LessonPlayHistoryModel.get().isEmpty());
        // Three clicks are stored under "1:102", the user and lesson ids that also appear in this
        // lesson's share link. A new player built from the same intent then plays the item and
        // records it in history.
        server.db.getAsJsonObject("shareClicks").addProperty("1:102", 3);
        LessonPlayerActivity u = start(LessonPlayerActivity.class, p.getIntent());
        tap(u, "1.1 思路总览");
        assertEquals(server.baseUrl() + "files/v2011.mp4", shadowOf((VideoView) v(u, R.id.vv_player)).getVideoURIString());
        assertEquals("分享解锁：高手进阶课", LessonPlayHistoryModel.get().get(0).getTitle());
    }

    @Test
    public void playHistoryKeptAcrossRestartOpensAndClears() {
        tap(lesson("零基础入门视频课程", "2.1 实战练习"), "2.1 实战练习");
        Application app = RuntimeEnvironment.getApplication();
        // A new `App` is attached to the same base context and created again, repeating app
        // start-up on the same data, so the history shown afterwards must survive it.
        App restarted = new App();
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach", ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        MainActivity m = main("视频课程");
        tap(m, "我的");
        tap(m, "观看历史");
        LessonPlayHistoryActivity h = follow(LessonPlayHistoryActivity.class);
        see(h, "零基础入门视频课程|看到：实战练习|");
        tap(h, "零基础入门视频课程");
        assertEquals(101, opened(LessonPlayerActivity.class).getIntExtra("id", 0));
        tap(h, "清空");
        // The negative button keeps the history; only the positive one clears it and leaves the
        // empty label.
        press(alert(), BUTTON_NEGATIVE);
        see(h, "零基础入门视频课程");
        tap(h, "清空");
        press(alert(), BUTTON_POSITIVE);
        assertTrue(texts(h.getWindow().getDecorView()).endsWith("观看历史|清空|暂无观看历史|"));
    }

    static LessonShareFreeActivity shareFree(String... s) {
        tap(lesson("分享解锁：高手进阶课", "分享免费解锁"), "分享免费解锁");
        LessonShareFreeActivity f = follow(LessonShareFreeActivity.class);
        see(f, s);
        return f;
    }

    @Test
    public void shareFreeShowsProgressAndSharesTheLesson() {
        login("test");
        LessonShareFreeActivity f = shareFree("分享进度：您的分享已被1个朋友点击！");
        tap(f, "立即分享");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text names the lesson and ends with a link carrying the lesson id and the user
        // id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).matches("我正在学习《分享解锁：高手进阶课》.*\n" + server.baseUrl() + "portal/page/les_detail\\?isapp=1&id=102&uid=1"));
        waitFor(() -> "请选择分享方式".equals(toast()));
    }

    @Test
    public void progressTextsForNoClicksAndUnlockedAndFailedLoadCloses() {
        LessonShareFreeActivity f = shareFree();
        // Logged out, the progress load fails and the screen closes with the expired-login toast.
        waitFor(f::isFinishing);
        assertEquals("登录已过期，请重新登录", toast());
        login("test");
        // Both restarts reuse the first screen's intent, so only the click count differs: 0 gives
        // the no-clicks text and 3 the unlocked text.
        server.db.getAsJsonObject("shareClicks").addProperty("1:102", 0);
        see(start(LessonShareFreeActivity.class, f.getIntent()), "还没有朋友点击你的分享");
        server.db.getAsJsonObject("shareClicks").addProperty("1:102", 3);
        see(start(LessonShareFreeActivity.class, f.getIntent()), "您的分享已被3个朋友点击，课程已经解锁！");
    }
}
