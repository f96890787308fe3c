package modules.weather.feature.city.list.adapter.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import modules.core.base.ui.BaseItemBinder;
import modules.weather.feature.city.R;
import modules.weather.feature.data.city.model.City;

/** A saved city: name, province, and a mark when it is the current city. */
public class CityBinder extends BaseItemBinder<City, RecyclerView.ViewHolder> {
    private final int layoutId;

    public CityBinder() {
        this(R.layout.city_item_city);
    }

    protected CityBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, City item) {
        ((TextView) holder.itemView.findViewById(R.id.city_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.city_province)).setText(item.getProvince());
        holder.itemView.findViewById(R.id.city_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
