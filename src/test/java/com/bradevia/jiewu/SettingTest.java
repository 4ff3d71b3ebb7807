/*
 * Drives the settings and user-settings screens by tapping their texts, and checks both what they
 * show and what ends up in the tables of server.db. settings() and user() open the two screens
 * from the me page, user() after logging in as test, and every test starts from one of them and
 * follows the activities its taps start. Dialog choices go through alert() and press(), and
 * results are read back as toasts, view texts or server rows.
 */
package com.bradevia.jiewu;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.bradevia.jiewu.AccountTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.TextView;

import com.bradevia.jiewu.app.activity.main.*;
import com.bradevia.jiewu.app.dialog.main.UpdateVersionDialog;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Settings and user settings. */
public class SettingTest extends AppTest {
    static Activity settings() {
        tap(me(), "设置");
        return follow(SettingActivity.class);
    }

    static Activity user() {
        login("test");
        tap(me(), "测试用户");
        return follow(SettingUserActivity.class);
    }

    @Test
    public void cacheClearedOnlyAfterConfirm() throws Exception {
        Activity s = settings();
        File f = new File(s.getCacheDir(), "img");
        // The 4096-byte file gives the cache a nonzero size, so the shown size can be told apart
        // from the 0.00KB expected after clearing.
        Files.write(f.toPath(), new byte[4096]);
        TextView size = s.findViewById(R.id.tv_cache);
        tap(s, "清除缓存");
        // The size is read after the first tap and before any choice, so the later check proves
        // that cancelling leaves it as it was.
        String shown = size.getText().toString();
        assertNotEquals("0.00KB", shown);
        press(alert(), BUTTON_NEGATIVE);
        assertTrue(f.exists());
        assertEquals(shown, size.getText().toString());
        tap(s, "清除缓存");
        press(alert(), BUTTON_POSITIVE);
        assertFalse(f.exists());
        assertEquals("0.00KB", size.getText().toString());
    }

    @Test
    public void cacheSwitchShownAndKept() {
        Activity s = settings();
        tap(s, "已开启");
        tap(dialog(), "关闭");
        assertFalse(dialog().isShowing());
        // Reopening the settings screen checks that the off choice is kept and not just redrawn,
        // and that its label uses the color 0xff999999.
        s = settings();
        assertEquals(0xff999999, find(decor(s), "已关闭").getCurrentTextColor());
        tap(s, "已关闭");
        tap(dialog(), "打开");
        assertNotNull(find(decor(s), "已开启"));
    }

    @Test
    public void versionCheckSaysLatestOrOffersUpdate() {
        server.db.getAsJsonObject("version").addProperty("versionCode", 1);
        Activity s = settings();
        tap(s, "检查更新");
        waitFor(() -> "已经是最新版本".equals(toast()));
        // The same server entry changes between the two taps, so the second check must ask the
        // server again instead of reusing the first answer.
        server.db.getAsJsonObject("version").addProperty("versionCode", 200);
        tap(s, "检查更新");
        waitFor(() -> dialog() instanceof UpdateVersionDialog);
    }

    @Test
    public void changeUserOpensLoginAndLogoutAfterConfirm() {
        login("test");
        Activity s = settings();
        opens(s, "切换账号", LoginActivity.class);
        tap(s, "退出登录");
        press(alert(), BUTTON_POSITIVE);
        assertFalse(in());
        assertNull(find(decor(s), "退出登录"));
    }

    @Test
    public void nicknameEmptyRefusedNewOneSavedAndShown() {
        Activity u = user();
        tap(u, "昵称：测试用户");
        Activity n = follow(SettingNicknameActivity.class);
        // An empty nickname must be refused with a toast; only the second save finishes the screen
        // and writes users row 0.
        type(n, R.id.et_name, "");
        tap(n, "保存");
        assertEquals("你好像没有填写昵称奥！", toast());
        type(n, R.id.et_name, "小明");
        tap(n, "保存");
        waitFor(n::isFinishing);
        assertEquals("小明", row("users", 0).get("nickName").getAsString());
        // The user screen is resumed by hand because the test relies on it reloading its rows in
        // onResume to show the new nickname.
        new Instrumentation().callActivityOnResume(u);
        assertNotNull(find(decor(u), "昵称：小明"));
    }

    @Test
    public void bindPhoneWithPasswordThenEmailWithout() {
        Activity u = user();
        tap(u, "手机号：未绑定");
        Activity a = follow(SettingAccountActivity.class);
        assertEquals(VISIBLE, a.findViewById(R.id.ll_password).getVisibility());
        type(a, R.id.et_account, "13900000001");
        type(a, R.id.et_password, "654321");
        type(a, R.id.et_re_password, "654321");
        tap(a, "保存");
        waitFor(a::isFinishing);
        tap(u, "邮箱：未绑定");
        a = follow(SettingAccountActivity.class);
        assertEquals(GONE, a.findViewById(R.id.ll_password).getVisibility());
        type(a, R.id.et_account, "t@example.com");
        tap(a, "保存");
        waitFor(a::isFinishing);
        // The full row must match, so the phone bind has changed the password to 654321 and the
        // email bind, which shows no password field, has left it as it was.
        assertEquals("{\"id\":1,\"username\":\"test\",\"password\":\"654321\",\"nickName\":\"测试用户\",\"avatar\":\"{BASE}img/avatar1.png\","
                + "\"coin\":100,\"postCount\":2,\"mobile\":\"13900000001\",\"email\":\"t@example.com\"}", row("users", 0).toString());
    }

    @Test
    public void deleteAccountWrongPasswordThenSuccess() {
        Activity u = user();
        tap(u, "注销账号");
        Activity d = follow(DeleteAccountActivity.class);
        type(d, R.id.et_account, "test");
        type(d, R.id.et_password, "bad");
        tap(d, "提交");
        press(alert(), BUTTON_POSITIVE);
        waitFor(() -> "账号或密码错误".equals(toast()));
        type(d, R.id.et_password, "123456");
        tap(d, "提交");
        press(alert(), BUTTON_POSITIVE);
        waitFor(d::isFinishing);
        assertFalse(in());
        // The recorded requests must not contain password= as text.
        assertFalse(server.requests.toString().contains("password="));
        // Row 0 held the test user and now holds vip, so deleting the account removed that row
        // from the users table.
        assertEquals("vip", row("users", 0).get("username").getAsString());
    }
}
