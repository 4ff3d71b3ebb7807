/*
 * Turns mixed list results into plain articles for display.
 */
package com.bradevia.jiewu.biz.common;

import com.bradevia.jiewu.data.model.CollectionModel;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    public static List<ArticleModel> toItems(List<?> list) {
        List<ArticleModel> items = new ArrayList<>();
        if (list == null) return items;
        for (Object o : list) {
            // A collection entry yields its post, marked as collected, and a plain article passes
            // through. Any other object, or a null post, is dropped, and a null list gives an
            // empty list.
            ArticleModel a = o instanceof CollectionModel ? ((CollectionModel) o).getPost() : o instanceof ArticleModel ? (ArticleModel) o : null;
            if (a == null) continue;
            if (o instanceof CollectionModel) a.setCollected(true);
            items.add(a);
        }
        return items;
    }
}
