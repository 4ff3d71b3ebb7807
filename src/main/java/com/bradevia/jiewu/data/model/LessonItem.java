/*
 * Read-only entry for one lesson item: id, name, media url and duration text.
 */
package com.bradevia.jiewu.data.model;

public class LessonItem {
    int id;
    String name, url, duration;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getDuration() { return duration; }
}
