// Stands in for ImmersionBar (shrunk name e_2): F(activity).D().z(dark).i() keeps the default status bar look.
package d.j.a;

import android.app.Activity;

public class e_2 {
    final Activity activity;
    boolean darkFont;

    e_2(Activity activity) {
        this.activity = activity;
    }

    public static e_2 F(Activity activity) {
        return new e_2(activity);
    }

    public e_2 D() {
        return this;
    }

    public e_2 z(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public void i() {
    }
}
