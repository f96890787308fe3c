/*
 * Binds the city screen's layout by hand: the constructor looks up the toolbar, settings button,
 * done button and list by id once, and bind(View) is the static entry that BaseVmFragment calls
 * reflectively.
 */
package modules.weather.feature.city.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import modules.weather.feature.city.R;

/** Binding of layout fragment_weather_city (hand-written: the data-binding compiler is not served). */
public class FragmentWeatherCityBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView settingBtn;
    public final TextView doneBtn;
    public final RecyclerView recyclerView;

    protected FragmentWeatherCityBinding(View root) {
        // No binding component and zero observed fields, since this binding has no data variables;
        // a missing id leaves its field null.
        super(null, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        settingBtn = root.findViewById(R.id.settingBtn);
        doneBtn = root.findViewById(R.id.doneBtn);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentWeatherCityBinding bind(View view) {
        return new FragmentWeatherCityBinding(view);
    }
}
