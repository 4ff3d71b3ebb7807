/*
 * Builds a vertical column of clickable text rows on a white background and shows it as a
 * full-width dialog pinned to the bottom of the window. Rows appear in call order. build() appends
 * the cancel row last, sets the content and shows the dialog, so it belongs after all addItem
 * calls.
 */
package framework.core.ui.sheet;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.dialog.BaseDialog;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row at the end.
 */
public class ActionSheetDialog extends BaseDialog {
    private final LinearLayout items;
    private BaseElement.OnClickListener cancelListener;

    public static ActionSheetDialog create(MaxManager max) {
        return new ActionSheetDialog(max);
    }

    ActionSheetDialog(MaxManager max) {
        super(max);
        items = new LinearLayout(getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackgroundColor(0xFFFFFFFF);
    }

    public ActionSheetDialog addItem(String text, BaseElement.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(0xFF333333);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 30, 0, 30);
        items.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        max.element(item).click(listener);
        return this;
    }

    public ActionSheetDialog setCancelListener(BaseElement.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public ActionSheetDialog build() {
        // Without a cancel listener the row dismisses the dialog; a set listener replaces that, so
        // it must dismiss the dialog itself if needed.
        addItem("取消", e -> {
            if (cancelListener != null) cancelListener.onClick(e);
            else dismiss();
        });
        setContentView(items);
        // The window is adjusted after setContentView and before show, so the sheet opens at the
        // bottom and at full width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show();
        return this;
    }
}
