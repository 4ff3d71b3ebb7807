/*
 * Drives the account screens end to end under Robolectric against the test server. Helpers open
 * the me tab or the login screen, fill in fields and read the login state. Each test taps through
 * a flow and checks the screens started, the toasts shown and the server's data.
 */
package com.bradevia.jiewu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bradevia.jiewu.app.activity.main.*;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.google.gson.JsonObject;

import framework.core.MaxManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login, register and the me tab. */
public class AccountTest extends AppTest {
    static MainActivity me() {
        MainActivity m = start(MainActivity.class);
        tap(m, "我的");
        return m;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Sets the field's text directly, without key events.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Reads the login state through a fresh MaxManager built over the test application.
     */
    static boolean in() {
        return UserAuthManager.instance(new MaxManager(RuntimeEnvironment.getApplication())).isLoggedIn();
    }

    /**
     * Returns row i of the named array in the server's data.
     */
    static JsonObject row(String list, int i) {
        return server.db.getAsJsonArray(list).get(i).getAsJsonObject();
    }

    /**
     * Taps the text, then checks that the next activity started is the given class.
     */
    static void opens(Activity a, String text, Class<?> cls) {
        tap(a, text);
        assertEquals(cls.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Opens the login screen from the visitor header on the me tab.
     */
    static LoginActivity loginScreen() {
        tap(me(), "点击登录/注册");
        return follow(LoginActivity.class);
    }

    @Test
    public void loginNeedsAgreementShowsServerMessageThenCloses() throws Exception {
        LoginActivity l = loginScreen();
        type(l, R.id.et_username, "test");
        type(l, R.id.et_password, "123456");
        // The first attempt, made without ticking the agreement, must show the agreement prompt on
        // screen.
        tap(l, "登录");
        assertNotNull(find(decor(l), "请先勾选同意用户协议和隐私政策"));
        // The sleep and settle let pending work finish before the server's token count is checked.
        Thread.sleep(300);
        settle();
        assertEquals(2, server.tokens.size());
        tap(l, "我已阅读并同意");
        // Ticking the agreement removes the prompt.
        assertNull(find(decor(l), "请先勾选同意用户协议和隐私政策"));
        type(l, R.id.et_password, "bad");
        tap(l, "登录");
        // A wrong password keeps the screen open and shows the error as a toast.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        type(l, R.id.et_password, "123456");
        tap(l, "登录");
        waitFor(l::isFinishing);
        assertTrue(in());
        // No recorded request may carry the password as a plain form field.
        assertFalse(server.requests.toString().contains("password="));
    }

    @Test
    public void qqSignInRunsThroughStandInAndReportsCancelled() {
        LoginActivity l = loginScreen();
        tap(l, "QQ登录");
        // This sign-in ends in a cancelled-authorization toast, leaving the user logged out and
        // the screen open.
        waitFor(() -> "取消授权".equals(toast()));
        assertFalse(in());
        assertFalse(l.isFinishing());
    }

    @Test
    public void registerRefusesTakenNameAndSignsUpNewOne() {
        LoginActivity l = loginScreen();
        tap(l.findViewById(R.id.btn_regist), "注册");
        // Opening registration closes the login screen.
        assertTrue(l.isFinishing());
        RegisterActivity r = follow(RegisterActivity.class);
        type(r, R.id.et_username, "test");
        type(r, R.id.et_password, "123456");
        type(r, R.id.et_repassword, "123456");
        tap(r.findViewById(R.id.btn_register), "注册");
        // A taken username is refused with a toast.
        waitFor(() -> "该用户名已被注册".equals(toast()));
        type(r, R.id.et_username, "newbie");
        tap(r.findViewById(R.id.btn_register), "注册");
        waitFor(r::isFinishing);
        // The new account is expected as the fifth row, at index 4, of the users array.
        assertEquals("newbie", row("users", 4).get("username").getAsString());
        assertTrue(in());
    }

    @Test
    public void loginLinksOpenTheirPages() {
        LoginActivity l = loginScreen();
        tap(l, "《用户协议》");
        // Each policy link starts an intent whose data names its page.
        assertTrue(nextStarted().getDataString().contains("page/user_agreement"));
        tap(l, "《隐私政策》");
        assertTrue(nextStarted().getDataString().contains("page/privacy"));
        opens(l, "注册", RegisterActivity.class);
    }

    @Test
    public void meTabHeaderForVisitorUserAndVip() {
        MainActivity m = me();
        assertTrue(texts(decor(m)).contains("点击登录/注册|登录后可同步收藏和学习记录|0|学习币|0|收藏|0|发布"));
        // Each case is {account, header texts in order joined by '|', expected vip_image
        // visibility}. 0 is View.VISIBLE and 8 is View.GONE, so only the plain test account shows
        // the image.
        String[][] cases = {{"test", "测试用户|开通VIP，免费学习全部课程|100|学习币|12|收藏|2|发布", "0"},
                {"vip", "VIP会员|VIP会员，畅学全部课程|20|学习币|1|收藏|0|发布", "8"},
                {"svip", "永久会员|尊贵的永久VIP用户|500|学习币|0|收藏|0|发布", "8"}};
        for (String[] c : cases) {
            login(c[0]);
            MainActivity u = me();
            waitFor(() -> texts(decor(u)).contains(c[1]));
            assertEquals(Integer.parseInt(c[2]), u.findViewById(R.id.vip_image).getVisibility());
        }
    }

    @Test
    public void meTabRowsAskForLoginOnlyWhereNeeded() {
        MainActivity m = me();
        // While logged out, these rows and the header all lead to the login screen.
        for (String t : new String[]{"充值", "收藏", "任务", "兑换VIP", "我的订单", "点击登录/注册"}) opens(m, t, LoginActivity.class);
        // These pages open without logging in.
        opens(m, "观看历史", LessonPlayHistoryActivity.class);
        opens(m, "意见反馈", FeedbackActivity.class);
        opens(m, "设置", SettingActivity.class);
        opens(m, "关于我们", AboutActivity.class);
        tap(m, "去评分");
        // Rating opens the store page for the app's package id.
        assertEquals("market://details?id=com.bradevia.jiewu", nextStarted().getDataString());
        // The share row is not shown.
        assertNull(find(decor(m), "分享App"));
        login("test");
        MainActivity u = me();
        // After login the same rows open their own screens, and tapping the user's name opens
        // profile settings.
        opens(u, "充值", CoinRechargeActivity.class);
        opens(u, "收藏", CollectionActivity.class);
        opens(u, "任务", CoinTaskActivity.class);
        opens(u, "兑换VIP", CoinChangeActivity.class);
        opens(u, "我的订单", MyOrderActivity.class);
        opens(u, "测试用户", SettingUserActivity.class);
    }
}
