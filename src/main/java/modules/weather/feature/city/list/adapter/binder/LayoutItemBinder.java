/*
 * Gives each binder a view holder built from one fixed layout, leaving only onBindViewHolder to
 * subclasses.
 */
package modules.weather.feature.city.list.adapter.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import modules.core.base.ui.BaseItemBinder;

/** A binder whose rows inflate one layout. */
abstract class LayoutItemBinder<T> extends BaseItemBinder<T, RecyclerView.ViewHolder> {
    private final int layoutId;

    LayoutItemBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // An empty anonymous subclass, since ViewHolder is abstract; false because RecyclerView
        // attaches the row itself.
        return new RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {
        };
    }
}
