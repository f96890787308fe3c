/*
 * Drives WeatherHomeFragment inside ContainerActivity against StandInServers, comparing what the
 * screen shows with what WeatherApiProvider's API returns for the same coordinates. open() builds
 * the activity and binds activity, home and ui; showCity() first switches CityManager to a city,
 * then opens and waits until the 15-day block is filled and refreshing has stopped. until() feeds
 * the device a fix at 120.13, 30.26 every round while idling the main looper, so tests that need a
 * location get one. find() and text() walk view trees to locate a view by type and to flatten the
 * text shown, one line per TextView.
 */
package com.mc.cpyr.mrhtq.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.kit.core.app.CityHost;
import com.lib.kit.store.kv.KvStore;
import com.mc.cpyr.mrhtq.ContainerActivity;
import com.mc.cpyr.mrhtq.R;
import com.mc.cpyr.mrhtq.databinding.MrhtqFragmentWeatherHomeBinding;
import com.mc.cpyr.mrhtq.ui.home.view.hour24.TemperatureView;
import com.mc.cpyr.weather.model.repo.reward.RewardState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.core.ObservableTransformer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.base.common.core.state.result.DataResult;
import app.cache.lookup.CityManager;
import app.tab.fragment.FragmentCache;
import app.weather.core.feature.data.model.ApiResponse;
import app.weather.core.feature.data.model.RealtimeWeather;
import app.weather.core.feature.data.remote.api.WeatherApi;
import app.weather.core.feature.data.remote.api.WeatherApiProvider;
import location.amap.LocationRepositoryTest;
import modules.weather.feature.data.city.model.City;
import standin.StandInServers;

/** The weather home screen, as the container activity shows it at the app's start, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class WeatherHomeTest {
    /**
     * Set from LocationRepositoryTest.device() before open() in the tests that wait; until() sends
     * fixes to it, so it must be set before until() is called.
     */
    private ShadowLocationManager device;
    /**
     * activity, home and ui are rebound by every open(), so they always refer to the latest screen
     * built.
     */
    private ContainerActivity activity;
    private WeatherHomeFragment home;
    private MrhtqFragmentWeatherHomeBinding ui;

    @Before
    public void servers() throws Exception {
        // Runs before each test so every request the home makes gets an answer.
        StandInServers.start();
    }

    @Test
    public void firstOpenLocatesTheCityAndShowsItsWeather() {
        device = LocationRepositoryTest.device();
        open();
        // Waiting for both the 15-day block and the two-hour text covers the separate requests
        // behind them.
        until(() -> text(ui.homeDaysView).contains("15天预报") && text(ui.homeRealView).contains("两小时"));
        DataResult<City> current = CityManager.INSTANCE.getCurrentCityLiveData().getValue();
        assertTrue(current.isSuccess());
        assertEquals("杭州市", ui.selectedLocation.getText().toString());
        WeatherApi api = WeatherApiProvider.INSTANCE.getApi();
        City city = current.getData();
        // The expected values come from the same API the home calls, so the assertions follow the
        // server's data rather than fixed numbers.
        RealtimeWeather now = api.getRealTimeWeather(city.getLongitude(), city.getLatitude()).blockingFirst().getData().getData();
        ApiResponse.Day today = api.getFifteenDaysWeather(city.getLongitude(), city.getLatitude()).blockingFirst().getData().getData().list().get(0);
        // text() ends every TextView with a newline, so temperature, weather and today's range
        // must appear as consecutive lines at the start of the realtime view.
        assertTrue(text(ui.homeRealView).startsWith(now.getTemperature() + "°\n" + now.getWeather() + "\n今天 " + today.getMinTemperature() + "~" + today.getMaxTemperature()));
        assertTrue(text(ui.homeRealView).contains(api.getMinutelyWeather(city.getLongitude(), city.getLatitude()).blockingFirst().getData().getData().getDescription()));
        assertTrue(text(ui.hoursView).contains("24小时预报\n现在\n" + api.getHourlyWeather(city.getLongitude(), city.getLatitude()).blockingFirst().getData().getData().list().get(0).getTemperature() + "°"));
        assertTrue(text(ui.homeDaysView).contains(today.getDate() + "  " + today.getWeather()));
        assertTrue(text(ui.lifeView).contains("穿衣: " + today.getDressing()));
    }

    @Test
    public void withoutPermissionTheTipAsksForItOrOpensTheCities() {
        open();
        // Without a granted permission the tip dialog is shown, and its allow button requests fine
        // location.
        click(tip(), "允许");
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION));
        open();
        // Declining the tip opens the city screen instead.
        click(tip(), "拒绝");
        assertEquals("/weather/city/fragment", nextFragmentPath());
    }

    @Test
    public void addingACityOnTheCityScreenShowsItsWeather() {
        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        ui.homeLocationLayout.performClick();
        idle();
        // The city screen is built from the Intent the location click started.
        ContainerActivity cities = Robolectric.buildActivity(ContainerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idle();
        ViewGroup rows = (ViewGroup) find(cities.getWindow().getDecorView(), RecyclerView.class);
        // The last row of the city list is the add row.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(add.getWindow().getDecorView(), EditText.class)).setText("北京");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(cities::isFinishing);
        RealtimeWeather beijing = WeatherApiProvider.INSTANCE.getApi().getRealTimeWeather("116.416357", "39.928353").blockingFirst().getData().getData();
        // The typed name resolves to 北京市 and the home reloads for its coordinates, whose readings
        // are fetched here from the same server.
        until(() -> "北京市".equals(ui.selectedLocation.getText().toString()) && text(ui.realtimeBar).startsWith(beijing.getTemperature() + "° " + beijing.getWeather() + "  湿度 " + beijing.getHumidity()));
        // The located header carries no coordinates: such a city is found by its name first.
        CityManager.INSTANCE.switchCity(city("成都市", "510107", "", ""));
        // Chengdu's readings are fetched by coordinates; the home must reach the same values
        // starting from the name alone.
        RealtimeWeather chengdu = WeatherApiProvider.INSTANCE.getApi().getRealTimeWeather("104.043390", "30.641982").blockingFirst().getData().getData();
        until(() -> "成都市".equals(ui.selectedLocation.getText().toString()) && text(ui.realtimeBar).startsWith(chengdu.getTemperature() + "° " + chengdu.getWeather() + "  湿度 " + chengdu.getHumidity()));
    }

    /** A host that moves the home to a city given without coordinates. */
    public static class ChengduHost extends ContainerActivity implements CityHost {
        @Override
        public ObservableTransformer<City, City> fetchCity() {
            // Whatever city comes upstream, the host maps it to one with empty coordinates.
            return upstream -> upstream.map(city -> city("成都市", "510107", "", ""));
        }
    }

    @Test
    public void aCityTheHostGivesWithoutCoordinatesIsFoundByItsOwnName() {
        device = LocationRepositoryTest.device();
        CityManager.INSTANCE.switchCity(city("杭州市", "330106", "120.130396", "30.259242"));
        // Hangzhou was switched to above, yet the bar must show Chengdu, so the city this host
        // gives is the one the home loads.
        activity = Robolectric.buildActivity(ChengduHost.class).setup().get();
        // The home fragment is found in android.R.id.content, where the container places it.
        ui = ((WeatherHomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).getMBinding();
        RealtimeWeather chengdu = WeatherApiProvider.INSTANCE.getApi().getRealTimeWeather("104.043390", "30.641982").blockingFirst().getData().getData();
        until(() -> text(ui.realtimeBar).startsWith(chengdu.getTemperature() + "° " + chengdu.getWeather() + "  湿度 " + chengdu.getHumidity()));
    }

    @Test
    public void pullToRefreshReloadsOrAsksForACityOnce() {
        open();
        // With no city, a refresh adds the manualGps dialog; the second refresh must not add
        // another, so exactly one is counted below.
        home.onRefresh();
        idle();
        home.onRefresh();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("manualGps"));
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> "manualGps".equals(f.getTag())).count());

        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        // Hits are counted before the refresh so the check below proves it made exactly one
        // realtime request.
        int served = StandInServers.hits("/v2/weather/realtime");
        ShadowToast.reset();
        List<Boolean> loading = new ArrayList<>();
        home.viewModel().getRefreshStateLiveData().observeForever(state -> loading.add(state.isLoading()));
        home.onRefresh();
        until(() -> !ui.refreshing.isRefreshing() && "天气已更新".equals(ShadowToast.getTextOfLatestToast()));
        // observeForever delivers the current state first, so loading records false, then true
        // while refreshing, then false again.
        assertEquals(Arrays.asList(false, true, false), loading);
        assertEquals(served + 1, StandInServers.hits("/v2/weather/realtime"));
    }

    @Test
    public void topBarOpensCitiesAboutShareAndPlay() {
        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        ui.homeLocationLayout.performClick();
        // The location area opens the city screen through the container.
        assertEquals("/weather/city/fragment", nextFragmentPath());
        ui.homeSettingIv.performClick();
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/open/fragment/about", about.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_PATH));
        ContainerActivity aboutPage = Robolectric.buildActivity(ContainerActivity.class, about).setup().get();
        assertNotNull(aboutPage.getSupportFragmentManager().findFragmentById(android.R.id.content));

        // The share icon is GONE, but a click on it still opens the share dialog carrying today's
        // range.
        assertEquals(View.GONE, ui.homeTopShareIv.getVisibility());
        ui.homeTopShareIv.performClick();
        idle();
        ApiResponse.Day today = home.viewModel().getDaysLiveData().getValue().list().get(0);
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareFragment");
        assertTrue(text(share.getView()).contains("最高" + today.getMaxTemperature() + "°，最低" + today.getMinTemperature() + "°"));

        ui.homeTopRedIv.performClick();
        AlertDialog play = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(play.isShowing());
        // The red icon opens an AlertDialog titled "H5 play".
        assertEquals("H5 play", shadowOf(play).getTitle());
    }

    @Test
    public void scrollFadesTheTopAndCoverSwapsTheBars() {
        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        // The fade span is 290 * 2 plus the card's bottom; scrolling 100 px sets the top
        // background's alpha to 100 divided by that span.
        float full = 290 * 2 + ui.homeRealView.getCardViewBottom();
        ui.coverScrollView.scrollTo(0, 100);
        assertEquals(100 / full, ui.topBgView.getAlpha(), 0.001f);
        assertEquals(Color.WHITE, ui.selectedLocation.getCurrentTextColor());
        // At 60% of the span the location text turns black and the light status bar flag is set.
        ui.coverScrollView.scrollTo(0, (int) (full * 0.6f));
        assertEquals(Color.BLACK, ui.selectedLocation.getCurrentTextColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // Scrolled to the news slot's bottom, the home top bar hides and the news bar shows; its
        // back button scrolls to 0 and swaps the bars back.
        ui.coverScrollView.scrollTo(0, ui.mrhtqHomeNews.getBottom());
        assertEquals(View.GONE, ui.homeTopBar.getVisibility());
        assertEquals(View.VISIBLE, ui.topNewsBar.newTopLayout.getVisibility());
        ui.topNewsBar.topBackIv.performClick();
        assertEquals(0, ui.coverScrollView.getScrollY());
        assertEquals(View.VISIBLE, ui.homeTopBar.getVisibility());
        assertEquals(View.GONE, ui.topNewsBar.newTopLayout.getVisibility());
    }

    @Test
    public void theNewsSlotHoldsTheFeedOrTurnsCoverOff() {
        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        Fragment feed = home.getChildFragmentManager().findFragmentById(R.id.mrhtq_home_news);
        assertNotNull(feed);
        // The feed slot is sized to the height of the refresh layout.
        assertEquals(ui.refreshing.getHeight(), ui.mrhtqHomeNews.getLayoutParams().height);

        // With FragmentCache.cache cleared, the slot stays empty and even a large scroll leaves
        // the home top bar showing.
        FragmentCache.cache = null;
        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        assertNull(home.getChildFragmentManager().findFragmentById(R.id.mrhtq_home_news));
        ui.coverScrollView.scrollTo(0, 100000);
        assertEquals(View.VISIBLE, ui.homeTopBar.getVisibility());
    }

    @Test
    public void theAwardViewStartsAndOpensTheRedPackUnlessHidden() {
        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FreshManDialog"));
        // After 1100 ms of looper time the award view is scaled to 1.1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1.1f, ui.mrhtqWeatherAwardView.getScaleX(), 0.001f);
        ui.mrhtqWeatherAwardView.performClick();
        assertEquals("/weather/redPack/fragment", nextFragmentPath());

        // With RewardState's hidden flag stored, a new home hides both reward entries.
        KvStore.putBoolean(RewardState.KEY_HIDDEN, true);
        open();
        assertEquals(View.GONE, ui.mrhtqWeatherAwardView.getVisibility());
        assertEquals(View.GONE, ui.homeTopRedIv.getVisibility());
    }

    @Test
    public void temperatureViewPlacesHigherTemperaturesNearerTheTop() {
        TemperatureView view = new TemperatureView(RuntimeEnvironment.getApplication(), null);
        // In this 100 px tall view the point follows the third value: 30 sits at y 6, 23 at 70 and
        // 20 at 94, so higher values sit nearer the top.
        view.layout(0, 0, 40, 100);
        view.setValues(30, 20, 23);
        assertEquals(70f, view.getPoint().y, 0f);
        view.setValues(30, 20, 30);
        assertEquals(6f, view.getPoint().y, 0f);
        view.setValues(30, 20, 20);
        assertEquals(94f, view.getPoint().y, 0f);

        showCity(city("杭州市", "330106", "120.130396", "30.259242"));
        ViewGroup curve = (ViewGroup) find(ui.hoursView, TemperatureView.class).getParent();
        TemperatureView placed = (TemperatureView) curve.getChildAt(0);
        View label = curve.getChildAt(1);
        // Each label is moved up by half its measured height from its curve's point, centring it
        // vertically on that point.
        assertEquals(placed.getPoint().y - label.getMeasuredHeight() / 2f, label.getTranslationY(), 0.01f);
    }

    private static City city(String name, String id, String lon, String lat) {
        City city = new City();
        city.setName(name);
        city.setId(id);
        city.setLongitude(lon);
        city.setLatitude(lat);
        return city;
    }

    /** Opens the home with this city current and waits for its weather. */
    private void showCity(City city) {
        device = LocationRepositoryTest.device();
        CityManager.INSTANCE.switchCity(city);
        open();
        // Returns only once the 15-day block is filled and the refresh indicator is off.
        until(() -> text(ui.homeDaysView).contains("15天预报") && !ui.refreshing.isRefreshing());
    }

    private void open() {
        activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        home = (WeatherHomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ui = home.getMBinding();
        idle();
    }

    private DialogFragment tip() {
        idle();
        // Idling first lets the tip dialog fragment be added before it is looked up by tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionTipFragment");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void until(BooleanSupplier done) {
        Location fix = LocationRepositoryTest.fix(LocationManager.NETWORK_PROVIDER, 120.13, 30.26);
        // Up to 100 rounds of 50 ms, about 5 seconds, sending the fix again each round so a
        // location request made late still gets one.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            device.simulateLocation(fix);
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static String nextFragmentPath() {
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Null when no activity was started since the last read, because getNextStartedActivity
        // takes the Intent off its queue.
        return next == null ? null : next.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_PATH);
    }

    private static void click(DialogFragment dialog, String label) {
        // The buttons are taken as the siblings of the first Button found in the dialog.
        ViewGroup buttons = (ViewGroup) find(dialog.getView(), Button.class).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Every sibling whose text equals the label is clicked, and each sibling is cast to
            // TextView, so that group must hold only text views.
            if (label.contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
            }
        }
    }

    private static View find(View view, Class<?> type) {
        // Depth-first with the parent checked before its children; the first match in child order
        // wins, and null means no match.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            // Visibility is not checked, so hidden TextViews add their text too, each followed by
            // a newline.
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
