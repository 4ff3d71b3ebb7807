// Stands in for the Realm database: a JSON file of named tables in the app's files dir, kept across restarts.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Realm {
    static Context context;
    static RealmConfiguration config = new RealmConfiguration.Builder().build();
    final File file;

    Realm(File file) {
        this.file = file;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration c) {
        config = c;
    }

    /**
     * Makes a new handle on each call with nothing to close, unlike Realm, whose instances are
     * reference-counted and must each be closed.
     */
    public static Realm getDefaultInstance() {
        return new Realm(new File(context.getFilesDir(), config.name + ".json"));
    }

    JsonObject load() {
        try {
            JsonObject o = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public String get(String table) {
        synchronized (Realm.class) {
            JsonObject o = load();
            return o.has(table) ? o.get(table).getAsString() : null;
        }
    }

    public void put(String table, String json) {
        synchronized (Realm.class) {
            JsonObject o = load();
            if (json == null) o.remove(table);
            else o.addProperty(table, json);
            try {
                Files.write(file.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
