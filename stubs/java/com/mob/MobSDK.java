// Stands in for the Mob SDK: submitPolicyGrantResult() records the privacy grant, init(ctx) records the start.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static boolean granted, started;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        MobSDK.granted = granted;
    }

    public static void init(Context ctx) {
        started = true;
    }
}
