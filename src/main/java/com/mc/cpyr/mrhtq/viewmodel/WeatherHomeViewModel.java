/*
 * Keeps the home page's current, hourly and daily weather in LiveData that the page observes,
 * loading all of them for one city together. setCity must get a non-null city, as the load reads
 * its coordinates and id at once, and loadCityWeatherCache does nothing until one is set. A
 * network load clears the subscriptions still running, cached ones included, before it starts; a
 * cached load runs beside whatever is running. onCleared disposes what remains, so no value
 * arrives after the view model is gone.
 */
package com.mc.cpyr.mrhtq.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.common.core.state.result.DataResult;
import app.cache.lookup.WeatherRepository;
import app.weather.core.feature.data.model.ApiResponse;
import app.weather.core.feature.data.model.HourlyWeather;
import app.weather.core.feature.data.model.RealtimeWeather;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import modules.weather.feature.data.city.model.City;

/**
 * The home page's weather for one city: setCity loads it from the network, loadCityWeatherCache
 * from the cache when fresh; a network load's refresh state goes Loading, then Success or the error
 * result.
 */
public final class WeatherHomeViewModel extends ViewModel {
    private final MutableLiveData<DataResult<City>> refreshStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<RealtimeWeather> realtimeLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse> daysLiveData = new MutableLiveData<>();
    private final MutableLiveData<HourlyWeather> hoursLiveData = new MutableLiveData<>();
    private final CompositeDisposable loads = new CompositeDisposable();
    private City city;

    public final LiveData<DataResult<City>> getRefreshStateLiveData() {
        return refreshStateLiveData;
    }

    public final LiveData<RealtimeWeather> shareLiveData() {
        return realtimeLiveData;
    }

    public final LiveData<ApiResponse> getDaysLiveData() {
        return daysLiveData;
    }

    public final LiveData<HourlyWeather> getHoursLiveData() {
        return hoursLiveData;
    }

    public final void setCity(City city) {
        this.city = city;
        load(false);
    }

    public final void loadCityWeatherCache() {
        if (city != null) {
            load(true);
        }
    }

    public final void onLocateFailed() {
        // Reported as a job result with a message and no throwable, in the same LiveData a network
        // load uses.
        refreshStateLiveData.setValue(new DataResult.JobResult<>("locate failed", null));
    }

    /** A cached load leaves the refresh state alone; a network load replaces the one running. */
    private void load(boolean cached) {
        City target = city;
        String lon = target.getLongitude(), lat = target.getLatitude(), code = target.getId();
        WeatherRepository repo = WeatherRepository.INSTANCE;
        if (!cached) {
            loads.clear();
            refreshStateLiveData.setValue(new DataResult.Loading<>(target));
        }
        // mergeDelayError runs all four requests and holds back any error until every one has
        // ended, so a failure in one still lets the others fill their LiveData. The minutely items
        // are dropped; only its outcome counts.
        loads.add(Observable.mergeDelayError(
                (cached ? repo.fetchRealtimeFromCache(lon, lat, code) : repo.fetchRealtime(lon, lat, code)).doOnNext(realtimeLiveData::setValue),
                (cached ? repo.hourlyFromCache(lon, lat, code) : repo.fetchHourly(lon, lat, code)).doOnNext(hoursLiveData::setValue),
                cached ? repo.minutelyFromCache(lon, lat, code) : repo.fetchMinutely(lon, lat, code),
                (cached ? repo.fifteenDaysFromCache(lon, lat, code) : repo.fetchFifteenDays(lon, lat, code)).doOnNext(daysLiveData::setValue))
                .ignoreElements()
                .subscribe(() -> {
                    // setValue works only on the main thread, so these callbacks, like the
                    // doOnNext steps, must arrive there.
                    if (!cached) {
                        refreshStateLiveData.setValue(new DataResult.Success<>(target));
                    }
                }, e -> {
                    if (!cached) {
                        refreshStateLiveData.setValue(new DataResult.JobResult<>("error", e));
                    }
                }));
    }

    @Override
    protected void onCleared() {
        loads.dispose();
    }
}
