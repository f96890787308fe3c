/*
 * Holds direct references to the weather home page's views, all looked up once from the root given
 * to bind. The city variable is not observed. setCity writes the chosen label into
 * selectedLocation at once.
 */
package com.mc.cpyr.mrhtq.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mc.cpyr.mrhtq.R;
import com.mc.cpyr.mrhtq.ui.home.view.CoverScrollView;
import com.mc.cpyr.mrhtq.ui.home.view.HomeDaysView;
import com.mc.cpyr.mrhtq.ui.home.view.HomeNewsView;
import com.mc.cpyr.mrhtq.ui.home.view.HomeRealView;
import com.mc.cpyr.mrhtq.ui.home.view.LifeView;
import com.mc.cpyr.mrhtq.ui.home.view.RealtimeBar;
import com.mc.cpyr.mrhtq.ui.home.view.WeatherAwardView;
import com.mc.cpyr.mrhtq.ui.home.view.hour24.HoursView;

import modules.weather.feature.data.city.model.City;

/** Binding of layout mrhtq_fragment_weather_home; variable city shows its title (else its name) in the top bar. */
public class MrhtqFragmentWeatherHomeBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshing;
    public final CoverScrollView coverScrollView;
    public final FrameLayout mrhtqHomeNews;
    public final View topBgView;
    public final ViewGroup homeTopBar;
    public final ViewGroup homeLocationLayout;
    public final ImageView homeLocationIv;
    public final TextView selectedLocation;
    public final ImageView homeTopRedIv;
    public final ImageView homeSettingIv;
    public final ImageView homeTopShareIv;
    public final MrhtqIncludeTopNewsBarBinding topNewsBar;
    public final HoursView hoursView;
    public final HomeDaysView homeDaysView;
    public final LifeView lifeView;
    public final HomeNewsView firstNewsView;
    public final HomeNewsView secondNewsView;
    public final HomeRealView homeRealView;
    public final RealtimeBar realtimeBar;
    public final WeatherAwardView mrhtqWeatherAwardView;
    /**
     * Written only through setCity, which also updates the label.
     */
    private City city;

    protected MrhtqFragmentWeatherHomeBinding(View root) {
        // Passes no binding component and zero observable fields, so nothing here rebinds on its
        // own. setCity does the update.
        super(null, root, 0);
        // findViewById returns null for an id not under root, so a field whose view the layout
        // lacks is null.
        refreshing = root.findViewById(R.id.refreshing);
        coverScrollView = root.findViewById(R.id.coverScrollView);
        mrhtqHomeNews = root.findViewById(R.id.mrhtq_home_news);
        topBgView = root.findViewById(R.id.topBgView);
        homeTopBar = root.findViewById(R.id.homeTopBar);
        homeLocationLayout = root.findViewById(R.id.homeLocationLayout);
        homeLocationIv = root.findViewById(R.id.homeLocationIv);
        selectedLocation = root.findViewById(R.id.selectedLocation);
        homeTopRedIv = root.findViewById(R.id.homeTopRedIv);
        homeSettingIv = root.findViewById(R.id.homeSettingIv);
        homeTopShareIv = root.findViewById(R.id.homeTopShareIv);
        // Needs the included bar to exist. A null view here makes the nested binding's own lookup
        // throw.
        topNewsBar = MrhtqIncludeTopNewsBarBinding.bind(root.findViewById(R.id.topNewsBar));
        hoursView = root.findViewById(R.id.hoursView);
        homeDaysView = root.findViewById(R.id.homeDaysView);
        lifeView = root.findViewById(R.id.lifeView);
        firstNewsView = root.findViewById(R.id.firstNewsView);
        secondNewsView = root.findViewById(R.id.secondNewsView);
        homeRealView = root.findViewById(R.id.homeRealView);
        realtimeBar = root.findViewById(R.id.realtimeBar);
        mrhtqWeatherAwardView = root.findViewById(R.id.mrhtqWeatherAwardView);
    }

    /**
     * Does not inflate anything. The view must be the layout's root or contain all these ids.
     */
    public static MrhtqFragmentWeatherHomeBinding bind(View view) {
        return new MrhtqFragmentWeatherHomeBinding(view);
    }

    public City getCity() {
        return city;
    }

    /**
     * Shows the title unless it is empty, else the name. For example, title "" with name "X" shows
     * X, and a null city clears the text. A city with a null title throws here.
     */
    public void setCity(City city) {
        this.city = city;
        selectedLocation.setText(city == null ? "" : city.getTitle().isEmpty() ? city.getName() : city.getTitle());
    }
}
