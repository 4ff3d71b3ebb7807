/*
 * Wraps one collected entry and exposes the ArticleModel it holds.
 */
package com.bradevia.jiewu.data.model;

import com.bradevia.jiewu.model.response.unmix.ArticleModel;

public class CollectionModel {
    ArticleModel post;

    public ArticleModel getPost() { return post; }
}
