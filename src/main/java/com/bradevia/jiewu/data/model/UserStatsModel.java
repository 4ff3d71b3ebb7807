/*
 * Read-only counts of the user's collections and posts.
 */
package com.bradevia.jiewu.data.model;

public class UserStatsModel {
    int collectCount, postCount;

    public int getCollectCount() { return collectCount; }
    public int getPostCount() { return postCount; }
}
