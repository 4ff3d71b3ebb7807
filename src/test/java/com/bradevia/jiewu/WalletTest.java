/*
 * Checks the wallet screens reached from the me page: VIP exchange, coin recharge, tasks and the
 * order list. open() logs in as the given user, taps a row and follows the activity it starts, and
 * every test opens its screen that way. Screens are checked through texts() strings whose items
 * each end with |, and rows of server.db confirm what the backend replacement stored.
 */
package com.bradevia.jiewu;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.bradevia.jiewu.AccountTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevia.jiewu.app.activity.main.*;

import max.main.android.widget.refresh.MRefreshLayout;

import org.junit.Test;

import java.time.LocalDate;

/** VIP exchange, recharge, tasks and orders. */
public class WalletTest extends AppTest {
    static Activity open(String user, String row, Class<? extends Activity> cls) {
        login(user);
        tap(me(), row);
        return follow(cls);
    }

    @Test
    public void vipExchangeNeedsCoinsThenMakesVip() {
        Activity c = open("test", "兑换VIP", CoinChangeActivity.class);
        View v = decor(c);
        waitFor(() -> texts(v).contains("100学习币|普通用户|兑换VIP|VIP月卡\n30天VIP|60学习币|VIP年卡\n365天VIP|500学习币|"));
        tap(c, "500学习币");
        press(alert(), BUTTON_POSITIVE);
        // Only 100 coins are held, so the 500-coin card is refused.
        waitFor(() -> "学习币不足，请先充值".equals(toast()));
        tap(c, "60学习币");
        press(alert(), BUTTON_POSITIVE);
        // Exchanging 60 of 100 coins leaves 40, and the expiry shown is today plus the card's 30
        // days.
        waitFor(() -> texts(v).contains("40学习币|VIP会员|兑换VIP|（VIP到期时间：" + LocalDate.now().plusDays(30) + "）|"));
        assertEquals("true", row("users", 0).get("vip").toString());
        ((ViewGroup) find(v, "〈").getParent()).getChildAt(3).performClick();
        assertTrue(nextStarted().getDataString().startsWith("mqqwpa://im/chat"));
    }

    @Test
    public void rechargeCreatesOrderThatStaysUnpaid() {
        Activity r = open("test", "充值", CoinRechargeActivity.class);
        waitFor(() -> texts(decor(r)).contains("100学习币|普通用户|兑换VIP|充值学习币|60学习币|￥6.0|300学习币|￥30.0|"));
        tap(r, "￥30.0");
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        Activity o = follow(CoinOrderActivity.class);
        // The new order is row 0 with status 0; paying it then fails with 支付未完成, leaving both the
        // screen and the row unpaid.
        assertEquals("300学习币 0", row("orders", 0).get("title").getAsString() + " " + row("orders", 0).get("status"));
        waitFor(() -> texts(decor(o)).contains("未支付|立即支付"));
        tap(o, "立即支付");
        waitFor(() -> "支付未完成".equals(toast()));
        assertTrue(texts(decor(o)).contains("未支付|立即支付"));
        assertEquals(0, row("orders", 0).get("status").getAsInt());
    }

    @Test
    public void tasksShowTheirState() {
        Activity t = open("test", "任务", CoinTaskActivity.class);
        waitFor(() -> texts(decor(t)).contains("每日签到（+5学习币）\n每天签到领取学习币|已完成|分享课程（+10学习币）\n分享一次课程|未完成|"));
    }

    @Test
    public void ordersPagedRefreshedAndLoadedMore() throws Exception {
        Activity a = open("test", "我的订单", MyOrderActivity.class);
        MRefreshLayout l = a.findViewById(R.id.rl_main);
        RecyclerView.Adapter rows = ((RecyclerView) a.findViewById(R.id.rv_main)).getAdapter();
        // The table holds 23 orders, so the first page shows 20 and load more adds the last 3.
        waitFor(() -> rows.getItemCount() == 20);
        l.loadMore();
        waitFor(() -> rows.getItemCount() == 23);
        // Twenty more rows are added after the list has reached its end, and another load more
        // must not show them.
        for (int i = 0; i < 20; i++) server.db.getAsJsonArray("orders").add(row("orders", 2));
        l.loadMore();
        // Sleeping and then settling gives that load time to return, so the unchanged 23 is not
        // read before any reply.
        Thread.sleep(300);
        settle();
        assertEquals(23, rows.getItemCount());
        // Refresh starts over from page one with 20 rows, and load more then gives 40 of the 43
        // now stored.
        l.refresh();
        waitFor(() -> rows.getItemCount() == 20);
        l.loadMore();
        waitFor(() -> rows.getItemCount() == 40);
    }

    @Test
    public void orderRowsShowStatusCopyPayAndCancel() {
        // With price 0, order O1002 shows its 60 coins where the other rows show a ￥ price.
        row("orders", 1).addProperty("price", 0);
        Activity a = open("test", "我的订单", MyOrderActivity.class);
        View v = decor(a);
        waitFor(() -> texts(v).startsWith("〈|我的订单|O1001|未支付|充值300学习币|￥30.0|2024-05-01 10:00|取消订单|去支付|"
                + "O1002|已取消|充值60学习币|60学习币|2024-05-01 10:00|O1003|已支付|充值60学习币|￥6.0|"));
        assertEquals(a.getColor(R.color.colorOrderPayNo), find(v, "未支付").getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorOrderPayCancel), find(v, "已取消").getCurrentTextColor());
        assertEquals(a.getColor(R.color.colorOrderPayYes), find(v, "已支付").getCurrentTextColor());
        tap(a, "O1001");
        // Tapping the order number copies it to the clipboard and confirms with a toast.
        assertEquals("订单编号已经复制！", toast());
        assertEquals("O1001", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        tap(a, "去支付");
        Activity o = follow(CoinOrderActivity.class);
        waitFor(() -> texts(decor(o)).contains("O1001\n￥30.0|未支付|"));
        tap(o, "立即支付");
        waitFor(() -> "支付未完成".equals(toast()));
        assertEquals(0, row("orders", 0).get("status").getAsInt());
        tap(a, "取消订单");
        // Confirming the cancel removes the cancel button, shows O1001 as cancelled and stores
        // status -1.
        press(alert(), BUTTON_POSITIVE);
        waitFor(() -> find(v, "取消订单") == null);
        assertTrue(texts(v).contains("O1001|已取消|"));
        assertEquals(-1, row("orders", 0).get("status").getAsInt());
    }

    @Test
    public void noOrdersShowsEmptyView() {
        // The new user has no orders, so the list must show its empty view.
        Activity a = open("new", "我的订单", MyOrderActivity.class);
        waitFor(() -> find(decor(a), "暂无订单") != null);
    }
}
