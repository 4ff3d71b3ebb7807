/*
 * Holds one ViewBinder per application instance for subclasses to use.
 */
package framework.core.app;

import android.app.Application;

import framework.core.binder.ViewBinder;

public class BaseApplication extends Application {
    protected final ViewBinder binder = new ViewBinder();
}
