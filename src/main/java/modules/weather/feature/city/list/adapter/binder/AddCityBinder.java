/*
 * Shows the fixed add-city row from its layout; binding sets nothing because AddCityItem carries
 * no data.
 */
package modules.weather.feature.city.list.adapter.binder;

import androidx.recyclerview.widget.RecyclerView;

import modules.weather.feature.city.R;

/** The add-city row. */
public final class AddCityBinder extends LayoutItemBinder<AddCityItem> {
    public AddCityBinder() {
        super(R.layout.city_item_add);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, AddCityItem item) {
    }
}
