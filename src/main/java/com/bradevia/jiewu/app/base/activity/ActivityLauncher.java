package com.bradevia.jiewu.app.base.activity;

import android.app.Activity;
import android.content.Intent;

import framework.core.ui.activity.MaxActivity;

/**
 * Starts screens with the transition chosen by the last setAnimateType; 0 means none.
 */
public abstract class ActivityLauncher extends MaxActivity {
    private static int animateType = 1;

    public static void setAnimateType(int type) {
        animateType = type;
    }

    public static void animate(Activity activity) {
        if (animateType == 0) {
            activity.overridePendingTransition(0, 0);
        } else {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void startActivityAnimate(Intent intent) {
        startActivity(intent);
        animate(this);
    }

    public void startActivityAnimate(Class<?> cls) {
        startActivityAnimate(new Intent(this, cls));
    }
}
