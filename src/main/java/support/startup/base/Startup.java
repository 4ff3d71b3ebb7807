/*
 * Stores the first launch time, in Unix seconds, in private preferences and reads it back; zero
 * means nothing is stored yet.
 */
package support.startup.base;

import android.app.Application;
import android.content.Context;

public class Startup {
    static final String KEY = "install_time";

    public static void init(Application app) {
        if (getInstallTime(app) == 0) {
            // apply() writes to disk asynchronously, but a read right after it still sees the new
            // value.
            app.getSharedPreferences("jiewu", Context.MODE_PRIVATE).edit().putLong(KEY, System.currentTimeMillis() / 1000).apply();
        }
    }

    public static long getInstallTime(Context ctx) {
        return ctx.getSharedPreferences("jiewu", Context.MODE_PRIVATE).getLong(KEY, 0);
    }
}
