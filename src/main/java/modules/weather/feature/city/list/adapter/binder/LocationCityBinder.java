package modules.weather.feature.city.list.adapter.binder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import modules.weather.feature.city.R;

/** The location header: the located city's name, or "locate" when there is none. */
public class LocationCityBinder extends LayoutItemBinder<LocationCityItem> {
    public LocationCityBinder() {
        this(R.layout.city_item_location);
    }

    protected LocationCityBinder(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LocationCityItem item) {
        TextView name = holder.itemView.findViewById(R.id.city_name);
        // An empty id means no located city yet: the row offers to locate.
        if (item.getId().length() == 0) {
            name.setText(R.string.city_locate);
        } else {
            name.setText(item.getName());
        }
    }
}
