// Stands in for ImmersionBar (D() and z() kept under their shrunk names): with(activity).D().z(dark).init() keeps the default status bar look.
package com.gyf.immersionbar;

import android.app.Activity;

public class ImmersionBar {
    final Activity activity;
    boolean darkFont;

    ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar D() {
        return this;
    }

    public ImmersionBar z(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
    }
}
