/*
 * Read-only share data for a lesson: click count, title, content, image, url and an unlocked flag.
 */
package com.bradevia.jiewu.data.model;

public class LessonShareModel {
    int clickCount;
    String title, content, image, url;
    boolean unlocked;

    public int getClickCount() { return clickCount; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getImage() { return image; }
    public String getUrl() { return url; }
    public boolean isUnlocked() { return unlocked; }
}
