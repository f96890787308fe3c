package modules.weather.feature.city.viewmodel;

import androidx.lifecycle.ViewModel;

/** The city screen's view model: the screen's state lives in CityManager. */
public final class CityViewModel extends ViewModel {
}
