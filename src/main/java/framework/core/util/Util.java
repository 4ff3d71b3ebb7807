/*
 * One shared instance bundles logging, string, cache-folder, color and timer helpers, each created
 * once and returned by its accessor.
 */
package framework.core.util;

import android.content.Context;
import android.graphics.Color;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * The small helpers that max.util() hands out.
 */
public class Util {
    public static final Util INSTANCE = new Util();

    private final Log log = new Log();
    private final Str str = new Str();
    private final Cache cache = new Cache();
    private final Colors colors = new Colors();
    private final TimerUtil timer = new TimerUtil();

    public Log log() {
        return log;
    }

    public Str str() {
        return str;
    }

    public Cache cache() {
        return cache;
    }

    public Colors colors() {
        return colors;
    }

    public TimerUtil timer() {
        return timer;
    }

    public static class Log {
        /**
         * Logging is on until setEnabled(false) is called; debug uses the class's simple name as
         * the tag.
         */
        boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void debug(Class<?> cls, String msg) {
            if (enabled) android.util.Log.d(cls.getSimpleName(), msg);
        }
    }

    public static class Str {
        public boolean isEmpty(String s) {
            return s == null || s.length() == 0;
        }

        public boolean isNotEmpty(String s) {
            return !isEmpty(s);
        }

        public boolean isNotBlank(String s) {
            // Unlike isNotEmpty, this treats a string of only whitespace as blank.
            return s != null && s.trim().length() > 0;
        }

        public String join(List<String> list, String separator) {
            // String.join throws NullPointerException for a null list.
            return String.join(separator, list);
        }
    }

    /**
     * Size and clearing of the app's cache folder.
     */
    public static class Cache {
        public String getSize(Context context) {
            long size = size(context.getCacheDir());
            // Below 1 MB the size shows in KB: 512000 bytes gives 500.00KB, while 3145728 bytes
            // gives 3.00MB. Locale.US keeps the dot as the decimal separator.
            if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }

        public void clear(Context context) {
            delete(context.getCacheDir(), false);
        }

        long size(File file) {
            // listFiles returns null for a plain file, which ends the recursion with that file's
            // length; directories count only their contents.
            File[] children = file.listFiles();
            if (children == null) return file.length();
            long size = 0;
            for (File child : children) size += size(child);
            return size;
        }

        void delete(File file, boolean self) {
            File[] children = file.listFiles();
            if (children != null) for (File child : children) delete(child, true);
            // Children are deleted before their folder, and clear() passes false so the cache
            // folder itself stays.
            if (self) file.delete();
        }
    }

    public static class Colors {
        public int parse(String color) {
            // Expands short #RGB form, so "#f0a" becomes "#ff00aa"; strings of any other length go
            // to Color.parseColor unchanged.
            if (color.length() == 4) {
                color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
            }
            return Color.parseColor(color);
        }
    }
}
