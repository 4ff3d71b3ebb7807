/*
 * Article data as received, with helpers that avoid nulls: content falls back to an empty string,
 * the author falls back to an empty Author, and kind is tested through isLesson, isFile and isTao.
 * Nested types hold the author's name and avatar and the list of photo urls. collected is the only
 * field with a setter.
 */
package com.bradevia.jiewu.model.response.unmix;

import java.util.List;

public class ArticleModel {
    String id, title, image, content, kind, publishedTime;
    int hits, type;
    boolean shareFree, collected;
    Author author;
    ArticleMoreModel more;

    /**
     * Maps type codes 1, 2 and 3 to fixed labels; any other value, including 0 and negatives, gets
     * the default label.
     */
    public static String getRecommendTypeName(int type) {
        switch (type) {
            case 1: return "热门课程";
            case 2: return "最新课程";
            case 3: return "精选秘籍";
            default: return "推荐课程";
        }
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    /**
     * Titles over 24 characters are cut to the first 24 plus three dots, e.g. a 30-character title
     * becomes 27 characters; null or shorter titles are returned as they are.
     */
    public String getTitleEllipsis() { return title != null && title.length() > 24 ? title.substring(0, 24) + "..." : title; }
    public String getImage() { return image; }
    public String getContent() { return content == null ? "" : content; }
    public String getPublishedTime() { return publishedTime; }
    public int getHits() { return hits; }
    public int getType() { return type; }
    /**
     * equals is called on the literal, so a null kind gives false.
     */
    public boolean isLesson() { return "lesson".equals(kind); }
    public boolean isFile() { return "file".equals(kind); }
    public boolean isTao() { return "tao".equals(kind); }
    public boolean isShareFree() { return shareFree; }
    public boolean isCollected() { return collected; }
    public void setCollected(boolean collected) { this.collected = collected; }
    /**
     * A missing author gives a new empty Author on each call, whose name and avatar are null.
     */
    public Author getAuthor() { return author == null ? new Author() : author; }
    public ArticleMoreModel getMore() { return more; }

    public static class Author {
        String name, avatar;

        public String getName() { return name; }
        public String getAvatar() { return avatar; }
    }

    public static class ArticleMoreModel {
        List<ArticlePhotoModel> photos;

        public List<ArticlePhotoModel> getPhotos() { return photos; }

        public static class ArticlePhotoModel {
            String url;

            public String getUrl() { return url; }
        }
    }
}
