/*
 * Tests the article detail and collection screens against the stub server. A detail page is opened
 * by tapping its title on the main screen. The tests read the HTML the page loaded into its
 * `WebView` and count rows in `server.db`'s collections array to see what the app stored. The
 * helpers `see`, `main`, `v`, `rows` and `opened` come from `HomeTest` through a static import.
 */
package com.bradevia.jiewu;

import static com.bradevia.jiewu.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bradevia.jiewu.app.activity.main.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import max.main.android.widget.refresh.MRefreshLayout;
import org.junit.Test;

public class ArticleTest extends AppTest {

    static ArticleDetailActivity detail(String title) {
        tap(main(title), title);
        return follow(ArticleDetailActivity.class);
    }

    static String html(Activity a) {
        return shadowOf((WebView) v(a, R.id.wv_article_detail)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Counts collection rows in the server data for one user id and post id, so a collect must add
     * exactly one row and an uncollect must remove it.
     */
    static int collections(int user, String post) {
        int n = 0;
        for (JsonElement e : server.db.getAsJsonArray("collections"))
            if (e.getAsJsonObject().get("userId").getAsInt() == user && e.getAsJsonObject().get("postId").getAsString().equals(post)) n++;
        return n;
    }

    @Test
    public void detailShowsArticleAndItsContentPage() {
        ArticleDetailActivity d = detail("图文攻略：常用技巧大全");
        // Index 11 of the seeded articles array is the article with this title. Its author name
        // and hits are read from there, so the check follows the seed.
        JsonObject a = server.db.getAsJsonArray("articles").get(11).getAsJsonObject();
        see(d, "图文攻略：常用技巧大全|" + a.getAsJsonObject("author").get("name").getAsString() + "|发布于 2024-05-01 10:00|", "81人阅读", "收藏");
        assertEquals(81, a.get("hits").getAsInt());
        assertTrue(html(d).matches("(?s)<!DOCTYPE html>.*<body><p>这里是常用技巧的正文。</p></body></html>\\s*"));
    }

    @Test
    public void photoArticleHidesTitleAndAppendsPhotos() {
        ArticleDetailActivity d = detail("图文攻略：从零开始");
        see(d, "101人阅读");
        assertEquals(View.GONE, v(d, R.id.tv_title).getVisibility());
        assertTrue(html(d).matches("(?s).*<p>图集说明</p><p[^>]*><img src='http[^']*/img/p1.png'/></p><p[^>]*><img src='[^']*p2.png'/></p>.*"));
    }

    @Test
    public void collectNeedsLoginThenCollectsAndUncollects() {
        ArticleDetailActivity d = detail("图文攻略：常用技巧大全");
        see(d, "收藏");
        tap(d, "收藏");
        // Tapping while logged out stores nothing: the seeded collections array still has 13 rows,
        // and the label still reads 收藏.
        assertEquals(13, server.db.getAsJsonArray("collections").size());
        assertNotNull(find(d.getWindow().getDecorView(), "收藏"));
        login("new");
        tap(d, "收藏");
        see(d, "已收藏");
        assertEquals("收藏成功", toast());
        // After `login("new")` the stored row has user id 4 and post "302".
        assertEquals(1, collections(4, "302"));
        assertEquals(R.mipmap.icon_star_collect_full, shadowOf(((ImageView) v(d, R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        tap(d, "已收藏");
        waitFor(() -> "已取消收藏".equals(toast()));
        see(d, "|收藏|");
        assertEquals(0, collections(4, "302"));
    }

    @Test
    public void unknownArticleShowsServerMessageAndCloses() {
        MainActivity m = main("图文攻略：常用技巧大全");
        // The article is removed after the list is shown, so the later detail request fails and
        // the screen closes with the server's message.
        server.db.getAsJsonArray("articles").remove(11);
        tap(m, "图文攻略：常用技巧大全");
        ArticleDetailActivity d = follow(ArticleDetailActivity.class);
        waitFor(() -> d.isFinishing());
        assertEquals("文章不存在", toast());
    }

    static CollectionActivity collections(String user) {
        login(user);
        MainActivity m = main("视频课程");
        tap(m, "我的");
        see(m, "观看历史");
        tap(m, "收藏");
        return follow(CollectionActivity.class);
    }

    @Test
    public void collectionsArePagedAndOpenTheirArticle() {
        CollectionActivity c = collections("test");
        see(c, "图文攻略：从零开始", "图文教学 第10篇");
        assertEquals(10, rows(c, R.id.rv_main));
        ((MRefreshLayout) v(c, R.id.rl_main)).loadMore();
        see(c, "图文教学 第12篇");
        assertEquals(12, rows(c, R.id.rv_main));
        tap(c, "图文攻略：常用技巧大全");
        assertEquals("302", opened(ArticleDetailActivity.class).getStringExtra("KEY_ID"));
    }

    @Test
    public void emptyOrFailedFirstPageShowsEmptyLabel() {
        CollectionActivity c = collections("new");
        see(c, "暂无收藏");
        // Clearing the server's tokens makes the logged-in session unknown to the server, so the
        // reloaded screen's request fails and shows the same empty label.
        server.tokens.clear();
        see(start(CollectionActivity.class, c.getIntent()), "暂无收藏");
    }
}
