/*
 * A dialog that creates its own MaxManager from its context; the MaxManager constructors only
 * borrow that manager's context.
 */
package framework.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import framework.core.MaxManager;

public class BaseDialog extends Dialog {
    protected MaxManager max;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    /**
     * Theme 0 selects the platform's default dialog theme.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        max = new MaxManager(getContext());
    }

    public BaseDialog(MaxManager max) {
        this(max.getContext());
    }

    public BaseDialog(MaxManager max, int theme) {
        this(max.getContext(), theme);
    }
}
