package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The loading dialog: the spinning image m on a dark box, label and details hidden.
 */
public class KProgressHUD extends Dialog {

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    KProgressHUD(Context context) {
        super(context, l.a);
        setCancelable(false);
        setContentView(k.a);
        ((FrameLayout) findViewById(j.b)).addView(new m(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(j.c).setVisibility(View.GONE);
        findViewById(j.d).setVisibility(View.GONE);
    }
}
