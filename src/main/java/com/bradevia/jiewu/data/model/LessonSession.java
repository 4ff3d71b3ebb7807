/*
 * A named group of LessonItem entries; the getter returns the held list itself.
 */
package com.bradevia.jiewu.data.model;

import java.util.List;

public class LessonSession {
    String name;
    List<LessonItem> items;

    public String getName() { return name; }
    public List<LessonItem> getItems() { return items; }
}
