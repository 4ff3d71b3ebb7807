/*
 * Lesson detail: id, title, image, the shareFree and unlocked flags, and the ordered sessions,
 * each a named list of LessonItem entries.
 */
package com.bradevia.jiewu.model.response.unmix;

import com.bradevia.jiewu.data.model.LessonSession;

import java.util.List;

public class LessonModel {
    int id;
    String title, image;
    boolean shareFree, unlocked;
    List<LessonSession> sessions;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public boolean isShareFree() { return shareFree; }
    public boolean isUnlocked() { return unlocked; }
    public List<LessonSession> getSessions() { return sessions; }
}
