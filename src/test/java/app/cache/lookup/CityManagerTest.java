/*
 * Robolectric tests for the shared CityManager singleton: restoring stored cities at start,
 * switching, adding, removing and persisting cities in MMKV, and locating by a GPS fix or, failing
 * that, by IP. StandInServers answers the network requests. Helpers from other tests drive the
 * looper (drain), wait for callbacks (await) and feed fixes to the device.
 */
package app.cache.lookup;

import static app.cache.lookup.WeatherRepositoryTest.drain;
import static com.mc.cpyr.mrhtq.ui.city.CityManagementFragmentTest.await;
import static location.amap.LocationRepositoryTest.device;
import static location.amap.LocationRepositoryTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import com.mc.cpyr.mrhtq.ContainerActivity;
import com.mc.cpyr.mrhtq.TestMrhtqApplication;
import com.tencent.mmkv.MMKV;
import io.reactivex.rxjava3.subscribers.TestSubscriber;
import modules.weather.feature.data.city.model.City;
import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {
    private final CityManager cities = CityManager.INSTANCE;

    /** The app's start with cities stored by an earlier run. */
    public static class StoredCitiesApp extends TestMrhtqApplication {
        /**
         * Writes the stored cities before super.onCreate, so they are already in MMKV when the app
         * starts and CityManager restores them.
         */
        @Override
        public void onCreate() {
            MMKV.initialize(this);
            // city:current holds one JSON city and city:list a JSON array, here of two cities,
            // 330106 and 110101.
            MMKV.defaultMMKV().encode("city:current", "{\"id\":\"330106\",\"name\":\"杭州市\"}");
            MMKV.defaultMMKV().encode("city:list", "[{\"id\":\"330106\"},{\"id\":\"110101\"}]");
            super.onCreate();
        }
    }

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
    }

    @Test
    @Config(application = StoredCitiesApp.class)
    public void startRestoresTheStoredCities() {
        assertEquals("杭州市", cities.getCurrentCityLiveData().getValue().getData().getName());
        assertEquals(2, cities.getCityListLiveData().getValue().getData().size());
        // With no stored location, the location city still exists but its id is empty.
        assertEquals("", cities.getLocationCityLiveData().getValue().getData().getId());
    }

    @Test
    public void changesTakeEffectAndPersist() throws Exception {
        // Without stored cities, the current city starts in the loading state.
        assertTrue(cities.getCurrentCityLiveData().getValue().isLoading());
        City beijing = new City();
        beijing.setId("110101");
        // Switching makes the city current at once; setting the location city also writes it under
        // city:location.
        cities.switchCity(beijing);
        cities.setLocationCity(beijing);
        assertEquals("110101", cities.getCurrentCityLiveData().getValue().getData().getId());
        assertTrue(MMKV.defaultMMKV().decodeString("city:location", "").contains("110101"));

        // An activity is built to host the add-city dialog.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra(ContainerActivity.EXTRA_FRAGMENT_PATH, "/x/y")).setup().get();
        List<City> added = new ArrayList<>();
        // The third name repeats the first. Each round types the name, confirms and waits until
        // the callback has fired, so the repeat still reports a city.
        for (String name : new String[]{"杭州", "深圳", "杭州"}) {
            int before = added.size();
            cities.addCity(activity, city -> {
                added.add(city);
                return kotlin.Unit.INSTANCE;
            });
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(name);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(() -> added.size() > before);
        }
        // The second name, 深圳, resolves to adcode 440305 and its province.
        assertEquals("440305", added.get(1).getId());
        assertEquals("广东省", added.get(1).getProvince());
        // Removing index 0 leaves one city, 330106, and the stored list follows.
        cities.removeCity(0);
        List<City> list = cities.getCityListLiveData().getValue().getData();
        assertEquals(1, list.size());
        assertEquals("330106", list.get(0).getId());
        assertTrue(MMKV.defaultMMKV().decodeString("city:list", "").contains("330106"));
    }

    @Test
    public void rxLocationFromAFixOrFromTheIpLocation() throws Exception {
        TestSubscriber<City> located = cities.rxLocation(RuntimeEnvironment.getApplication()).test();
        // Idling first lets the location request start before the fix arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // A GPS fix at 113.93, 22.53 resolves to adcode 440305, and the longitude is kept as the
        // string 113.93.
        device().simulateLocation(fix(LocationManager.GPS_PROVIDER, 113.93, 22.53));
        City shenzhen = drain(located).assertComplete().values().get(0);
        assertEquals("440305", shenzhen.getId());
        assertEquals("深圳市", shenzhen.getName());
        assertEquals("广东省", shenzhen.getProvince());
        assertEquals("113.93", shenzhen.getLongitude());

        // No fix within 6 s: the IP location (Shanghai for 127.0.0.1).
        City shanghai = drain(cities.rxLocation(RuntimeEnvironment.getApplication()).test()).assertComplete().values().get(0);
        assertEquals("310101", shanghai.getId());
        assertEquals("上海市", shanghai.getProvince());
        // The IP result carries coordinates too.
        assertTrue(shanghai.hasLocation());
    }
}
