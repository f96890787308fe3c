/*
 * Fills a saved-city row from a City: name, province and a selection mark. The protected
 * constructor lets a subclass reuse the same filling with another layout that keeps these ids.
 */
package modules.weather.feature.city.list.adapter.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import modules.weather.feature.city.R;
import modules.weather.feature.data.city.model.City;

/** A saved city: name, province, and a mark when it is the current city. */
public class CityBinder extends LayoutItemBinder<City> {
    public CityBinder() {
        this(R.layout.city_item_city);
    }

    protected CityBinder(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, City item) {
        ((TextView) holder.itemView.findViewById(R.id.city_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.city_province)).setText(item.getProvince());
        // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether selected or
        // not.
        holder.itemView.findViewById(R.id.city_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
