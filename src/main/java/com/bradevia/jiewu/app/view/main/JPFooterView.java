/*
 * The header view reused as the load-more footer, with a loading label.
 */
package com.bradevia.jiewu.app.view.main;

import android.content.Context;

public class JPFooterView extends JPHeaderView {
    public JPFooterView(Context context) {
        super(context);
        setText("加载中...");
    }
}
