/*
 * Initializes the Realm database library with the given application.
 */
package support.setup.base;

import android.app.Application;

import io.realm.Realm;

public class Setup {
    public static void init(Application app) {
        Realm.init(app);
    }
}
