/*
 * Holds the row list and drives the RecyclerView callbacks from it. onCreateViewHolder inflates
 * onLayout(), wraps the view as an element, builds the holder class read from the subclass's
 * generic arguments and binds it through max.binder. onBindViewHolder passes each row to onBind()
 * and wires the optional item click. Changes to the data source are not announced; callers call
 * notifyDataSetChanged() themselves, as RefreshManager does.
 */
package framework.core.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import framework.core.BaseElement;
import framework.core.MaxManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are inflated from onLayout(), wrapped in the holder class named by the
 * first type argument, bound by the holder's $MBinder and filled by onBind().
 */
public abstract class BaseAdapter<VH extends BaseAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<VH> {
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    protected MaxManager max;
    private List<T> dataSource = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(MaxManager max) {
        this.max = max;
    }

    public abstract int onLayout();

    public abstract void onBind(VH viewHolder, int position, T item);

    public void setDataSource(List<T> dataSource) {
        // Null becomes an empty list, so dataSource is never null for getItemCount or
        // getDataSource.
        this.dataSource = dataSource == null ? new ArrayList<>() : dataSource;
    }

    public List<T> getDataSource() {
        return dataSource;
    }

    public int getDataSize() {
        return dataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(max.getContext()).inflate(onLayout(), parent, false);
        try {
            // The holder class needs a public constructor that takes a BaseElement.
            VH holder = holderClass().getConstructor(BaseElement.class).newInstance(max.element(view));
            max.binder(view, holder);
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = dataSource.get(position);
        onBind(holder, position, item);
        if (onItemClickListener != null) {
            // The click closure captures the position and item from bind time and keeps them until
            // the row is bound again.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position, item));
        }
    }

    @SuppressWarnings("unchecked")
    private Class<VH> holderClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != BaseAdapter.class) c = c.getSuperclass();
        Type type = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        // A parameterized holder type such as Holder<X> yields its raw class Holder.
        return (Class<VH>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(BaseElement itemView) {
            super(itemView.toView());
        }
    }
}
