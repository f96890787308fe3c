package modules.weather.feature.city.list.adapter.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import modules.core.base.ui.BaseItemBinder;
import modules.weather.feature.city.R;

/** The add-city row. */
public final class AddCityBinder extends BaseItemBinder<AddCityItem, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.city_item_add, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, AddCityItem item) {
    }
}
