/*
 * Moves its single inflated child into an inner vertical box held by the scroll view, so a header
 * can sit above it and a footer below it. A downward drag released at the top shows the header and
 * calls onRefresh. Scrolling down to the end of the box shows the footer and calls onLoadMore.
 * finish() hides both.
 */
package max.main.android.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scrolls its one list between a header and a footer. Pulling down at the top refreshes, and
 * scrolling to the end loads more.
 */
public class MRefreshLayout extends ScrollView {
    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final LinearLayout box;
    private View header;
    private View footer;
    private OnRefreshListener listener;
    private float downY;

    public MRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child from the layout file is moved into the box, because a ScrollView holds
        // only one direct child.
        View list = getChildAt(0);
        removeView(list);
        box.addView(list);
        addView(box, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomHeaderView(View header) {
        // Replacing a header removes the old one first, and index 0 keeps the header above the
        // list.
        if (this.header != null) box.removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        box.addView(header, 0);
    }

    public void setFooterView(View footer) {
        // A null footer is ignored, and any footer already set stays in place.
        if (footer == null) return;
        this.footer = footer;
        footer.setVisibility(GONE);
        box.addView(footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        if (header != null) header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh();
    }

    public void loadMore() {
        if (footer != null) footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore();
    }

    public void finish() {
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getScrollY() == 0 && ev.getY() - downY > getHeight() / 5f) {
            refresh();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires on every downward scroll step once the bottom edge reaches the end of the box, so
        // loadMore can come repeatedly. RefreshManager drops the extra calls while a load is
        // running.
        if (t > oldt && t + getHeight() >= box.getHeight()) loadMore();
    }
}
