/*
 * Covers the home and resources tabs of `MainActivity` and the article list. The static helpers
 * here are shared with other test classes. `main` starts the screen and waits, through `see`,
 * until the given texts appear. `cate` changes the category of seeded articles in `server.db`
 * before a screen loads them, `rows` reads a `RecyclerView` adapter's count, and `opened` checks
 * the class of the next started intent. Tests reshape the server data first, then open the screen
 * and check what it shows or starts.
 */
package com.bradevia.jiewu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevia.jiewu.app.activity.main.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import max.main.android.widget.refresh.MRefreshLayout;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class HomeTest extends AppTest {

    static Intent opened(Class<?> c) {
        Intent i = nextStarted();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static View v(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Waits until every given string is a substring of the window's joined texts, then returns
     * those texts for further checks. With no strings it returns after one polling round.
     */
    static String see(Activity a, String... s) {
        waitFor(() -> { for (String x : s) if (!texts(a.getWindow().getDecorView()).contains(x)) return false; return true; });
        return texts(a.getWindow().getDecorView());
    }

    static MainActivity main(String... s) {
        MainActivity m = start(MainActivity.class);
        see(m, s);
        return m;
    }

    /**
     * Sets "cate" on each seeded article whose id, compared as a string, is one of `ids`. Calls
     * must come before `main(...)` so that the next load sees them.
     */
    static void cate(String cate, String... ids) {
        for (JsonElement e : server.db.getAsJsonArray("articles"))
            for (String id : ids) if (e.getAsJsonObject().get("id").getAsString().equals(id)) e.getAsJsonObject().addProperty("cate", cate);
    }

    /**
     * Counts the adapter's items, not the laid-out rows, so rows scrolled out of view are
     * included.
     */
    static int rows(Activity a, int id) {
        return ((RecyclerView) v(a, id)).getAdapter().getItemCount();
    }

    @Test
    public void bannerAndEntriesOpenTheirTargets() {
        MainActivity m = main("视频课程|精选秘籍|优惠商品|图文教学");
        // The banner has no text to tap, so it is clicked directly; the seeded slide opens lesson
        // 101.
        v(m, R.id.iv_banner).performClick();
        assertEquals(101, opened(LessonPlayerActivity.class).getIntExtra("id", 0));
        tap(m, "精选秘籍");
        opened(ResourceActivity.class);
        tap(m, "优惠商品");
        opened(TaoDetailActivity.class);
    }

    @Test
    public void bannerTurnsThroughItsSlidesAndOpensTheOneShowing() {
        JsonArray slides = new JsonArray();
        // Builds three slides: lesson 101, article 302, and a vip slide with an empty target. Each
        // image URL is the stub server's img path with the kind as the file name.
        for (String[] t : new String[][]{{"lesson", "101"}, {"article", "302"}, {"vip", ""}}) {
            JsonObject s = new JsonObject();
            s.addProperty("image", server.baseUrl() + "img/" + t[0] + ".png");
            s.addProperty("kind", t[0]);
            s.addProperty("target", t[1]);
            slides.add(s);
        }
        server.db.getAsJsonObject("slides").add("home_banner", slides);
        MainActivity m = main("视频课程");
        View banner = v(m, R.id.iv_banner);
        // The banner's tag holds the URL of the slide being shown and is set only once the slides
        // have loaded.
        waitFor(() -> banner.getTag() != null);
        assertEquals(server.baseUrl() + "img/lesson.png", banner.getTag());
        // Four seconds of looper time move the banner on by one slide, so the click opens the
        // article slide instead of the lesson.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(server.baseUrl() + "img/article.png", banner.getTag());
        banner.performClick();
        assertEquals("302", opened(ArticleDetailActivity.class).getStringExtra("KEY_ID"));
    }

    @Test
    public void vipBannerForNonVipAndVipPictureForVip() {
        login("test");
        MainActivity m = main("视频课程");
        // For user test the vip picture gets a click listener that opens `CoinChangeActivity`. For
        // user vip the same view shows the `vip_banner` drawable.
        waitFor(() -> v(m, R.id.iv_banner_img).hasOnClickListeners());
        v(m, R.id.iv_banner_img).performClick();
        opened(CoinChangeActivity.class);
        login("vip");
        MainActivity vip = main("视频课程");
        ImageView img = (ImageView) v(vip, R.id.iv_banner_img);
        assertEquals(View.VISIBLE, img.getVisibility());
        assertEquals(R.mipmap.vip_banner, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recommendGridShowsEachKindAndOpensItsPage() {
        // Moving these ids into categories "0" and "140" decides which lesson, resource, goods
        // item and article fill the recommend grid; the expected rows follow from that.
        cate("0", "101", "103", "104", "105");
        cate("140", "201", "251", "302");
        MainActivity m = main("课程|分享免费学习|分享解锁：高手进阶课|150 次学习", "秘籍|VIP免费下载|新手秘籍合集|88 次下载", "商品|领券享优惠|优惠好物推荐|35 次浏览", "攻略|图文攻略：常用技巧大全|80 次阅读");
        tap(m, "分享解锁：高手进阶课");
        assertEquals(102, opened(LessonPlayerActivity.class).getIntExtra("id", 0));
        tap(m, "新手秘籍合集");
        opened(ResourceActivity.class);
        tap(m, "优惠好物推荐");
        opened(TaoDetailActivity.class);
        tap(m, "图文攻略：常用技巧大全");
        assertEquals("302", opened(ArticleDetailActivity.class).getStringExtra("KEY_ID"));
        // Scoped lookups pick the view inside the `hrv_lesson` section, since `findViewById` on
        // the activity returns the first view with an id.
        v(v(m, R.id.hrv_lesson), R.id.ll_all_lesson).performClick();
        assertEquals("140", opened(ArticleListActivity.class).getStringExtra("cate"));
        RecyclerView grid = (RecyclerView) v(v(m, R.id.hrv_lesson), R.id.rv_recommends);
        // One view holder is bound to position 0 and then rebound to position 3, which checks that
        // the free label is cleared on reuse and not left over from the earlier row.
        RecyclerView.ViewHolder row = grid.getAdapter().onCreateViewHolder(grid, 0);
        grid.getAdapter().onBindViewHolder(row, 0);
        assertEquals("分享免费学习", ((TextView) row.itemView.findViewById(R.id.tv_free)).getText().toString());
        grid.getAdapter().onBindViewHolder(row, 3);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tv_free)).getText().toString());
    }

    static View v(View p, int id) {
        return p.findViewById(id);
    }

    @Test
    public void allLinkOnlyWithFourOrMoreLessons() {
        MainActivity m = main("限时免费试学", "分享免费学习");
        assertEquals(View.VISIBLE, v(v(m, R.id.hrv_lesson), R.id.ll_all_lesson).getVisibility());
        // With 104 and 105 moved out of their category, the lesson section hides its all link.
        cate("0", "104", "105");
        MainActivity three = main("每日十分钟练习");
        assertEquals(View.GONE, v(v(three, R.id.hrv_lesson), R.id.ll_all_lesson).getVisibility());
    }

    @Test
    public void resourcesTabListsItsCategory() {
        MainActivity m = main("视频课程");
        tap(m, "资源");
        String t = see(m, "新手秘籍合集", "学习工具套装");
        assertFalse(t.contains("暂无内容"));
        tap(m, "优惠好物推荐");
        opened(TaoDetailActivity.class);
    }

    @Test
    public void emptyCategoryShowsEmptyLabel() {
        cate("0", "201", "202", "203", "251", "252");
        MainActivity m = main("视频课程");
        tap(m, "资源");
        see(m, "暂无内容");
    }

    @Test
    public void articleListOpenedByTypeAloneStarts() {
        main("视频课程");
        // Called once the main screen is up, with only a type and no category; the list it starts
        // must still load and show its empty label.
        ArticleListActivity.open(-1);
        see(follow(ArticleListActivity.class), "暂无内容");
    }

    @Test
    public void articleListRefreshesAndPagesUntilAShortPage() throws Exception {
        MainActivity m = main("图文攻略：从零开始");
        v(v(m, R.id.ra_1), R.id.ll_all_lesson).performClick();
        ArticleListActivity list = follow(ArticleListActivity.class);
        see(list, "图文教学|", "图文教学 第10篇");
        assertEquals(10, rows(list, R.id.rv_main));
        MRefreshLayout rl = (MRefreshLayout) v(list, R.id.rl_main);
        // The category holds 15 articles: a full page of 10, then a short page of 5.
        rl.loadMore();
        waitFor(() -> rows(list, R.id.rv_main) == 15);
        JsonArray a = server.db.getAsJsonArray("articles");
        // Six more articles would fill another page, but after a short page `loadMore` is expected
        // to ask for nothing, so the count stays at 15. The real sleep between the two settles
        // gives any stray request time to answer.
        for (int i = 0; i < 6; i++) a.add(a.get(12).deepCopy());
        rl.loadMore();
        settle();
        Thread.sleep(300);
        settle();
        assertEquals(15, rows(list, R.id.rv_main));
        // Refresh drops the loaded pages and loads the first 10 again.
        rl.refresh();
        waitFor(() -> rows(list, R.id.rv_main) == 10);
    }
}
