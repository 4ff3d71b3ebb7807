/*
 * Checks the screens under the main screen's 我的 tab: feedback, about, app sharing and store
 * rating. Each test arrives through `me()`, which accepts the privacy dialog on the launch screen
 * and follows to `MainActivity`. The tests then compare what the app sent or started with
 * `server.db` and with the intents Robolectric recorded.
 */
package com.bradevia.jiewu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;

import com.bradevia.jiewu.app.activity.main.AboutActivity;
import com.bradevia.jiewu.app.activity.main.FeedbackActivity;
import com.bradevia.jiewu.app.activity.main.LaunchActivity;
import com.bradevia.jiewu.app.activity.main.MainActivity;
import com.bradevia.jiewu.app.dialog.main.AgreeUserPrivacyDialog;
import com.bradevia.jiewu.biz.manager.ShareManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import framework.core.MaxManager;

import org.junit.Test;

public class HelpTest extends AppTest {

    /** From the launcher to the main screen's 我的 tab. */
    static MainActivity me() {
        start(LaunchActivity.class);
        waitFor(() -> dialog() instanceof AgreeUserPrivacyDialog);
        tap(dialog(), "同意");
        MainActivity main = follow(MainActivity.class);
        // The tap is limited to the tab bar, so a 我的 text elsewhere on the screen is not matched.
        tap(main.findViewById(R.id.tab_bar_main), "我的");
        return main;
    }

    static Activity feedback(String text) {
        tap(me(), "意见反馈");
        Activity fb = follow(FeedbackActivity.class);
        ((EditText) fb.findViewById(R.id.et_content)).setText(text);
        tap(fb, "提交");
        return fb;
    }

    @Test
    public void feedbackReachesServerAsTyped() {
        // Leading and trailing spaces, '&', '=' and a newline must reach the server unchanged, so
        // the content is neither trimmed nor altered on the way.
        Activity fb = feedback(" 课程 A&B=1\n再多些 ");
        waitFor(fb::isFinishing);
        assertEquals("意见反馈成功，谢谢您的支持！", toast());
        JsonArray saved = server.db.getAsJsonArray("feedback");
        assertEquals(1, saved.size());
        assertEquals(" 课程 A&B=1\n再多些 ", saved.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void emptyFeedbackIsRefusedAndScreenStays() {
        Activity fb = feedback("");
        waitFor(() -> "请填写反馈内容".equals(toast()));
        assertFalse(fb.isFinishing());
        assertEquals(0, server.db.getAsJsonArray("feedback").size());
    }

    @Test
    public void aboutShowsConfigCopiesEmailAndOpensQq() {
        // The config is changed before the about screen opens, so the QQ number and e-mail it
        // shows must come from the server.
        JsonObject config = server.db.getAsJsonObject("config");
        config.addProperty("qq", "12345678");
        config.addProperty("email", "kf@example.org");
        tap(me(), "关于我们");
        Activity about = follow(AboutActivity.class);
        String t = texts(about.getWindow().getDecorView());
        // Each value is wrapped in '|', so it has to be the whole text of one view; the assertion
        // message is the full joined text.
        assertTrue(t, t.contains("|V1.0.0|") && t.contains("|12345678|") && t.contains("|kf@example.org|"));
        tap(about, "邮箱");
        ClipboardManager cm = about.getSystemService(ClipboardManager.class);
        assertEquals("kf@example.org", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱已经复制到粘贴板！", toast());
        tap(about, "QQ客服");
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345678", i.getDataString());
    }

    @Test
    public void shareAppOpensShareSheetWithServerText() {
        MainActivity main = me();
        // Logged out, the 分享App entry is not visible on the 我的 tab.
        assertNull(find(main.getWindow().getDecorView(), "分享App"));
        login("test");
        // `shareApp` is called directly rather than through the UI, and the started chooser is
        // polled for instead of read at once.
        ShareManager.instance(new MaxManager(main)).shareApp(null);
        Intent[] i = {null};
        waitFor(() -> (i[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_CHOOSER, i[0].getAction());
        Intent send = i[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("一起来学习吧！\n" + server.baseUrl() + "portal/page/share_app?isapp=1&uid=1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeReviewOpensMarketForThisPackage() {
        tap(me(), "去评分");
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.bradevia.jiewu", i.getDataString());
    }
}
