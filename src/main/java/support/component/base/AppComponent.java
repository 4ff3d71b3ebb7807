/*
 * Holds the application instance for code in the same package.
 */
package support.component.base;

import android.app.Application;

public class AppComponent {
    final Application app;

    public AppComponent(Application app) {
        this.app = app;
    }
}
