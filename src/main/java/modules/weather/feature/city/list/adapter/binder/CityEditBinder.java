package modules.weather.feature.city.list.adapter.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import modules.core.base.ui.BaseItemBinder;
import modules.weather.feature.city.R;
import modules.weather.feature.data.city.model.City;

/** A saved city in edit mode, with a delete mark. */
public final class CityEditBinder extends BaseItemBinder<City, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.city_item_city_edit, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, City item) {
        ((TextView) holder.itemView.findViewById(R.id.city_name)).setText(item.getName());
    }
}
