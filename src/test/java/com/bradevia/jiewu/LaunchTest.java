/*
 * Drives the launch screen, the main screen's tabs and back handling, and the update dialog.
 * `consent` starts `LaunchActivity` and waits for the privacy dialog. `started` polls for an
 * intent launched after a server answer. `update` starts `MainActivity` and waits for the update
 * dialog that the seeded version data brings up. Flags the app keeps across launches,
 * privacy_agreed and exit_app, live in the preferences reached through `BaseManager.prefs`, which
 * tests set or read directly.
 */
package com.bradevia.jiewu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bradevia.jiewu.app.activity.main.LaunchActivity;
import com.bradevia.jiewu.app.activity.main.MainActivity;
import com.bradevia.jiewu.app.dialog.main.AgreeUserPrivacyDialog;
import com.bradevia.jiewu.app.dialog.main.UpdateVersionDialog;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.google.gson.JsonObject;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class LaunchTest extends AppTest {

    static Activity consent() {
        Activity launch = start(LaunchActivity.class);
        waitFor(() -> dialog() instanceof AgreeUserPrivacyDialog && dialog().isShowing());
        return launch;
    }

    static Intent started() {
        Intent[] i = {null};
        // Each polling round advances the looper before checking again, so launches that follow a
        // reply from another thread are caught.
        waitFor(() -> (i[0] = nextStarted()) != null);
        return i[0];
    }

    static void assertMain(Intent i) {
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
    }

    static JsonObject db(String key) {
        return server.db.getAsJsonObject(key);
    }

    @Test
    public void consentLinksShowServerTexts() {
        consent();
        Dialog d = dialog();
        WebView web = d.findViewById(R.id.wv_privacy);
        tap(d, "《用户协议》");
        // The agreement link loads the config's userAgreement HTML into the dialog's `WebView`,
        // shows the 用户协议 title and hides 同意; the back icon brings the buttons back.
        assertEquals(db("config").get("userAgreement").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertNotNull(find(d.getWindow().getDecorView(), "用户协议"));
        assertNull(find(d.getWindow().getDecorView(), "同意"));
        d.findViewById(R.id.iv_back).performClick();
        tap(d, "《隐私政策》");
        assertEquals(db("config").get("privacyPolicy").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        d.findViewById(R.id.iv_back).performClick();
        assertNotNull(find(d.getWindow().getDecorView(), "同意"));
    }

    @Test
    public void agreeOpensMainAndIsRemembered() {
        consent();
        Dialog d = dialog();
        tap(d, "同意");
        assertMain(started());
        assertFalse(d.isShowing());
        // A second launch goes straight to main because the agreement is remembered, and
        // `assertSame` shows that no new dialog was created.
        start(LaunchActivity.class);
        assertMain(started());
        assertSame(d, dialog());
    }

    @Test
    public void declineClosesSplash() {
        Activity launch = consent();
        tap(dialog(), "不同意");
        assertTrue(launch.isFinishing());
        assertNull(nextStarted());
        // Declining finishes the splash without starting anything and leaves privacy_agreed unset.
        assertFalse(BaseManager.prefs(launch).getBoolean("privacy_agreed", false));
    }

    @Test
    public void backendDown() {
        server.db.remove("articles"); // every answer of the server now fails
        Activity launch = start(LaunchActivity.class);
        waitFor(() -> alert() != null);
        assertTrue(shadowOf(alert()).getMessage().toString().startsWith("网络连接失败"));
        // With the server failing, the launch screen shows an error alert instead of the privacy
        // dialog, and the alert's positive button ends the app.
        assertFalse(dialog() instanceof AgreeUserPrivacyDialog);
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(launch.isFinishing());
        assertNull(nextStarted());

        // Once privacy_agreed is stored, the launch goes to `MainActivity` even though the server
        // still fails.
        BaseManager.prefs(RuntimeEnvironment.getApplication()).edit().putBoolean("privacy_agreed", true).commit();
        start(LaunchActivity.class);
        assertMain(started());
    }

    @Test
    public void backOnSplashClearsExitFlag() {
        BaseManager.prefs(RuntimeEnvironment.getApplication()).edit().putBoolean("exit_app", true).commit();
        Activity launch = start(LaunchActivity.class);
        // exit_app was set to true first, so the assertion shows that back on the splash writes
        // false.
        launch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(BaseManager.prefs(launch).getBoolean("exit_app", true));
    }

    @Test
    public void tabsInOrderShowTheirFragments() {
        MainActivity main = start(MainActivity.class);
        View bar = main.findViewById(R.id.tab_bar_main), root = main.getWindow().getDecorView();
        assertTrue(texts(bar).endsWith("|首页|资源|我的|"));
        String[] tabs = {"资源", "我的", "首页"}, shows = {"新手秘籍合集", "点击登录/注册", "图文攻略：从零开始"};
        for (int i = 0; i < 3; i++) {
            tap(bar, tabs[i]);
            // `shows[(i + 2) % 3]` is the marker of the tab selected just before. For i = 0, the
            // 资源 marker must appear and the 首页 marker must be gone; at i = 2 the screen returns to
            // 首页 and the 我的 marker must be gone.
            String seen = shows[i], gone = shows[(i + 2) % 3];
            waitFor(() -> texts(root).contains(seen));
            assertFalse(texts(root).contains(gone));
        }
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = start(MainActivity.class);
        // The first back only shows a toast; the second back finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    static MainActivity update() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> dialog() instanceof UpdateVersionDialog);
        return main;
    }

    @Test
    public void optionalUpdateLaterThenPermissionAlert() {
        // With the storage permission denied, the app asks for it once the optional update is put
        // off.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = update();
        Dialog d = dialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("V2.0.0"));
        tap(d, "稍后");
        assertFalse(d.isShowing());
        assertEquals("您需要同意获得1项系统权限，才可以正常使用哦", shadowOf(alert()).getMessage().toString());
        press(alert(), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void forcedUpdateClosesAppWhenDismissed() {
        // With forced set, 稍后 finishes `MainActivity` instead of only closing the dialog.
        db("version").addProperty("forced", true);
        MainActivity main = update();
        tap(dialog(), "稍后");
        assertTrue(main.isFinishing());
    }

    @Test
    public void notNewerShowsNoDialog() {
        // Version code 1 brings no update dialog, and granting the permission removes the
        // permission alert, so no dialog at all should appear. The wait on the version preference
        // marks that the check has finished.
        db("version").addProperty("versionCode", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(MainActivity.class);
        waitFor(() -> BaseManager.prefs(RuntimeEnvironment.getApplication()).contains("version"));
        settle();
        assertNull(dialog());
    }

    @Test
    public void updateDownloadsAndStartsInstall() {
        update();
        Dialog d = dialog();
        tap(d, "更新");
        Intent i = started();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        File apk = new File(i.getData().getPath());
        // The stub serves a 256 × 1024 = 262144-byte file. The install intent points at the saved
        // copy, and the progress bar is left at 100 while the dialog closes.
        assertEquals(256 * 1024, apk.length());
        ProgressBar bar = d.findViewById(R.id.pbUpdate);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(100, bar.getProgress());
        assertFalse(d.isShowing());
    }

    @Test
    public void failedDownloadShowsTheButtonsAgain() {
        // A download URL on port 1 of the loopback address makes the download fail; the dialog
        // then stays open with its buttons back and the bar hidden.
        db("version").addProperty("downloadUrl", "http://127.0.0.1:1/jiewu.apk");
        update();
        Dialog d = dialog();
        tap(d, "更新");
        waitFor(() -> "下载失败，请重试".equals(toast()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_action_box).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.pbUpdate).getVisibility());
        assertTrue(d.isShowing());
    }

    @Test
    public void loadingShowsWhileRequestRuns() {
        MainActivity main = update();
        // The HUD is checked while this thread holds the server object's monitor, so any server
        // code that synchronizes on it is held back and the request cannot finish. After release,
        // the HUD must hide.
        synchronized (server) {
            tap(main.findViewById(R.id.tab_bar_main), "资源");
            assertTrue(dialog() instanceof KProgressHUD && dialog().isShowing());
        }
        Dialog hud = dialog();
        waitFor(() -> !hud.isShowing());
    }
}
