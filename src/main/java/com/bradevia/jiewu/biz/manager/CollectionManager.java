/*
 * Adds, removes and lists the user's collected posts. Add and remove are POSTs keyed by post id,
 * with no data decoded. The list is a GET that decodes CollectionModel entries, which
 * DataUtils.toItems can flatten into collected articles.
 */
package com.bradevia.jiewu.biz.manager;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.CollectionModel;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import framework.core.MaxManager;

public class CollectionManager extends BaseManager {
    CollectionManager(MaxManager max) {
        super(max);
    }

    public static CollectionManager instance(MaxManager max) {
        return new CollectionManager(max);
    }

    public void collect(ArticleModel article, ResultListener l) {
        call(url(UrlConfig.addCollectionUrl), form("post_id", article.getId()), null, l);
    }

    public void uncollect(String id, ResultListener l) {
        call(url(UrlConfig.removeCollectionUrl), form("post_id", id), null, l);
    }

    public void getCollections(int page, int pageSize, ResultListener l) {
        call(url(UrlConfig.collectionListUrl, page, pageSize), null, listOf(CollectionModel.class), l);
    }
}
