// Stands in for the Mob SDK (shrunk name b_2): A() records the privacy grant, u(ctx) records the start.
package com.mob;

import android.content.Context;

public class b_2 {
    public static boolean granted, started;

    public static void A(boolean granted, Object callback) {
        b_2.granted = granted;
    }

    public static void u(Context ctx) {
        started = true;
    }
}
