/*
 * Plain text view used as the pull-to-refresh header: a centered label with 24 pixels of padding
 * above and below.
 */
package com.bradevia.jiewu.app.view.main;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class JPHeaderView extends TextView {
    public JPHeaderView(Context context) {
        super(context);
        setText("下拉刷新");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }
}
