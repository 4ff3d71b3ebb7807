package max.main.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import framework.core.MaxManager;

/**
 * A view made from the layout of onLayout(), inflated and bound in the constructor; onInit() runs
 * once the view is inflated.
 */
public abstract class BaseWidget extends FrameLayout {
    protected MaxManager max;

    public BaseWidget(Context context) {
        this(context, null);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        max = new MaxManager(context);
        LayoutInflater.from(context).inflate(onLayout(), this, true);
        max.binder(this);
    }

    public abstract int onLayout();

    public void onInit() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onInit();
    }
}
