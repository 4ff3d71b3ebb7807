/*
 * Dialog base that, in onCreate, sets the layout id returned by onLayout as its content and then
 * runs view binding on itself.
 */
package com.bradevia.jiewu.app.layout.base;

import android.content.Context;
import android.os.Bundle;

import framework.core.MaxManager;
import framework.core.ui.dialog.BaseDialog;

public class BaseLayoutActivity extends BaseDialog {

    public BaseLayoutActivity(Context context) {
        super(context);
    }

    public BaseLayoutActivity(Context context, int theme) {
        super(context, theme);
    }

    public BaseLayoutActivity(MaxManager max) {
        super(max);
    }

    public BaseLayoutActivity(MaxManager max, int theme) {
        super(max, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = onLayout();
        // A layout id of 0 skips both setting the content and binding.
        if (layoutId != 0) {
            setContentView(layoutId);
            max.binder(this);
        }
    }

    /**
     * Subclasses must override this. The base body throws, so onCreate fails for any subclass that
     * does not.
     */
    protected int onLayout() {
        throw null;
    }
}
