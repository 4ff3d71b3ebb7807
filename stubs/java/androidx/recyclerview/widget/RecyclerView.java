// Stand-in for androidx RecyclerView: a vertical LinearLayout that makes and binds one row per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    Adapter adapter;
    LayoutManager layoutManager;
    final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    /**
     * Creates and binds a holder for every item at once with no recycling, unlike androidx, which
     * binds only visible rows and reuses holders.
     */
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        int span = layoutManager == null ? 1 : layoutManager.span;
        ViewGroup row = this;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (span > 1 && i % span == 0) {
                row = new LinearLayout(getContext());
                addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (span > 1) row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            else row.addView(holder.itemView);
            holders.add(holder);
        }
        for (int i = adapter.getItemCount(); span > 1 && i % span != 0; i++) row.addView(new View(getContext()), new LayoutParams(0, 0, 1));
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row synchronously; androidx defers the rebinding to the next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (view != null) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            if (view != null && position < view.holders.size()) onBindViewHolder((VH) view.holders.get(position), position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int span = 1;
    }
}
