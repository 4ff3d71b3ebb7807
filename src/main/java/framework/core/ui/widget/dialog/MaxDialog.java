package framework.core.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Message dialogs: a confirm with OK and cancel, or an alert with one button that must be pressed.
 */
public class MaxDialog {
    public interface OnClickListener {
        void onClick();
    }

    public static AlertDialog show(Context context, String msg, OnClickListener ok, OnClickListener cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", (d, w) -> {
                    if (ok != null) ok.onClick();
                });
        if (cancel != null) {
            builder.setNegativeButton("取消", (d, w) -> cancel.onClick());
        }
        return builder.show();
    }
}
