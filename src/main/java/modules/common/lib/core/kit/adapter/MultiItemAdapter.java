package modules.common.lib.core.kit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import modules.core.base.ui.BaseItemBinder;

/**
 * A list of mixed items: each row goes to the binder registered for its exact class, so a subclass
 * item (LocationCityItem of City) keeps its own binder.
 */
public class MultiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Class<?>> classes;
    private final List<BaseItemBinder> binders;
    private List<?> items;

    /** Kotlin's default-argument form: bit 1 capacity 0, bit 2 no items, bit 4 a new binder list. */
    public MultiItemAdapter(int initialCapacity, List<?> items, List<BaseItemBinder> binders, int mask,
            DefaultConstructorMarker marker) {
        this.classes = new ArrayList<>((mask & 1) != 0 ? 0 : initialCapacity);
        this.items = (mask & 2) != 0 ? Collections.emptyList() : items;
        this.binders = (mask & 4) != 0 ? new ArrayList<>() : binders;
    }

    public final <T> void register(Class<T> itemClass, BaseItemBinder<T, ?> binder) {
        classes.add(itemClass);
        binders.add(binder);
    }

    public final void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return classes.indexOf(items.get(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).bindItem(holder, items.get(position));
    }
}
