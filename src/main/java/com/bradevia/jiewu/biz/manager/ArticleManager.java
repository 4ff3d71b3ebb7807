/*
 * Fetches articles and article lists. loadArticle caches a fetched detail on success when the
 * cache setting is on, and falls back to that cache when the request fails. prefetch loads the
 * detail alone, just to fill the cache.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.common.CacheSettings;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import framework.core.MaxManager;

public class ArticleManager extends BaseManager {
    ArticleManager(MaxManager max) {
        super(max);
    }

    public static ArticleManager instance(MaxManager max) {
        return new ArticleManager(max);
    }

    public void loadArticle(String id, boolean withToken, ResultListener l) {
        // The token URL is used only when the caller asks for it and a token is stored.
        String u = url(withToken && !token().isEmpty() ? UrlConfig.articleDetailTokenUrl : UrlConfig.articleDetailUrl, id, max.appVersion(), CHANNEL);
        Runnable detail = () -> call(u, null, ArticleModel.class, r -> {
            ArticleModel cached = read("article_" + id, ArticleModel.class);
            // A failed request that has a cached copy is answered as a success carrying the cache.
            if (l != null) l.onResult(r.isFailed() && cached != null ? ApiResult.ok("", cached) : r);
        }, r -> {
            if (CacheSettings.get(max).isEnabled()) write("article_" + id, r.getData(ArticleModel.class));
        });
        // A read is counted only when somebody shows the article, and before its detail is fetched.
        if (l == null) detail.run();
        else call(url(UrlConfig.addArticleHitUrl, id), null, null, r -> detail.run());
    }

    public void prefetch(String id) {
        loadArticle(id, false, null);
    }

    public void loadArticleList(String cate, int page, int pageSize, ResultListener l) {
        call(url(UrlConfig.articleListUrl, page, pageSize, cate, -1), null, listOf(ArticleModel.class), l);
    }

    public void loadRecommendList(String cate, int type, ResultListener l) {
        call(url(UrlConfig.appHomeRecommendUrl, type, cate), null, listOf(ArticleModel.class), l);
    }
}
