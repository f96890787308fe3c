package modules.weather.feature.city.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/** Builds CityViewModel through its no-arg constructor. */
public final class CityViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
