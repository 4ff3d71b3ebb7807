/*
 * Builds a dialog the user cannot cancel, inflates its layout and puts a SpinView, sized to wrap
 * its image, into the container. MaxManager creates one on first use and shows or dismisses it.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The loading dialog: the spinning SpinView on a dark box, label and details hidden.
 */
public class KProgressHUD extends Dialog {

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    KProgressHUD(Context context) {
        super(context, l.KProgressHUD);
        // With cancelling turned off, only dismiss closes it, as MaxManager.closeLoading does.
        setCancelable(false);
        setContentView(k.kprogresshud_hud);
        ((FrameLayout) findViewById(j.container)).addView(new SpinView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(j.details_label).setVisibility(View.GONE);
        findViewById(j.label).setVisibility(View.GONE);
    }
}
