package modules.core.base.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds and binds the rows of one item class in a MultiItemAdapter. Click listeners get the row's
 * position in the whole list.
 */
public abstract class BaseItemBinder<T, VH extends RecyclerView.ViewHolder> {
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, T item);

    public final void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        onItemLongClickListener = listener;
    }

    /** Binds the row, then routes its clicks to the listeners. */
    public final void bindItem(VH holder, T item) {
        onBindViewHolder(holder, item);
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition(), item));
        holder.itemView.setOnLongClickListener(onItemLongClickListener == null ? null
                : v -> onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition(), item));
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View view, int position, T item);
    }
}
