/*
 * Keeps a newest-first list of played lessons as one JSON string under a single key in the default
 * Realm instance. get reads and parses the whole list. save rereads it, drops older entries for
 * the same lesson, puts the new one in front and writes it all back, so after a save each lesson
 * appears at most once.
 */
package com.bradevia.jiewu.model.realm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

public class LessonPlayHistoryModel {
    static final String TABLE = "LessonPlayHistory";

    int lessonId;
    String title, image, itemName;
    long time;

    public int getLessonId() { return lessonId; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getItemName() { return itemName; }
    public long getTime() { return time; }

    public static List<LessonPlayHistoryModel> get() {
        String json = Realm.getDefaultInstance().get(TABLE);
        // A missing key or JSON that parses to null both give a new empty ArrayList, so callers
        // get a list they can add to.
        List<LessonPlayHistoryModel> list = json == null ? null
                : new Gson().<List<LessonPlayHistoryModel>>fromJson(json, new TypeToken<List<LessonPlayHistoryModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void save(int lessonId, String title, String image, String itemName) {
        List<LessonPlayHistoryModel> list = get();
        // Drops every earlier entry for this lesson id, so replaying a lesson moves it to the
        // front instead of adding a duplicate.
        list.removeIf(m -> m.lessonId == lessonId);
        LessonPlayHistoryModel m = new LessonPlayHistoryModel();
        m.lessonId = lessonId;
        m.title = title;
        m.image = image;
        m.itemName = itemName;
        m.time = System.currentTimeMillis();
        // Inserting at index 0 keeps the newest play first; the list length has no cap.
        list.add(0, m);
        Realm.getDefaultInstance().put(TABLE, new Gson().toJson(list));
    }

    public static void removeAll() {
        // Writes null in place of the list; get turns a null read into an empty list.
        Realm.getDefaultInstance().put(TABLE, null);
    }
}
