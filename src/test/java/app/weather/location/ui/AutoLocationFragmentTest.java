/*
 * Robolectric tests of the result codes that AutoLocationFragment.loadAutoLocation emits: -3 when
 * a current city is already stored (no dialog), -1 when the device fix resolves to a city, and -2
 * when it does not. Results are observed with TestObserver and waited for through drain, and the
 * located city is read back from CityManager's live data, which the codes' effects are checked
 * against.
 */
package app.weather.location.ui;

import static app.cache.lookup.WeatherRepositoryTest.drain;
import static location.amap.LocationRepositoryTest.device;
import static location.amap.LocationRepositoryTest.fix;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.mc.cpyr.mrhtq.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.cache.lookup.CityManager;
import io.reactivex.rxjava3.observers.TestObserver;
import modules.weather.feature.data.city.model.City;
import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class AutoLocationFragmentTest {
    private ContainerActivity activity;
    private FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        // Started in setUp so the servers are running before the container activity and its
        // fragments are built.
        StandInServers.start();
        activity = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra(ContainerActivity.EXTRA_FRAGMENT_PATH, "/x/y")).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    /** Opens the dialog, gives the device a fix at (lon, lat) and waits for the result. */
    private TestObserver<Integer> locateAt(double lon, double lat) throws InterruptedException {
        // Subscribing first and then idling lets the dialog fragment commit under the
        // "autoLocation" tag before the fix is simulated.
        TestObserver<Integer> result = new AutoLocationFragment().loadAutoLocation(fm).test();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AutoLocationFragment.class, fm.findFragmentByTag("autoLocation").getClass());
        device().simulateLocation(fix(LocationManager.NETWORK_PROVIDER, lon, lat));
        return drain(result);
    }

    @Test
    public void storedCurrentCityGivesMinusThreeWithoutDialog() throws Exception {
        City city = new City();
        city.setId("110101");
        CityManager.INSTANCE.switchCity(city);
        // A stored current city answers at once with -3, and no dialog is ever added.
        drain(new AutoLocationFragment().loadAutoLocation(fm).test()).assertResult(-3);
        assertNull(fm.findFragmentByTag("autoLocation"));
    }

    @Test
    public void locatedCityBecomesLocationAndCurrent() throws Exception {
        // A fix that resolves gives -1 and sets both the current and the location city to the same
        // id.
        locateAt(120.13, 30.26).assertResult(-1);
        assertEquals("成功定位到城市: 杭州市", ShadowToast.getTextOfLatestToast());
        assertEquals("330106", CityManager.INSTANCE.getCurrentCityLiveData().getValue().getData().getId());
        assertEquals("330106", CityManager.INSTANCE.getLocationCityLiveData().getValue().getData().getId());
    }

    @Test
    public void failureOpensTheCityScreen() throws Exception {
        // At sea there is no city: the reverse geocode gives no adcode.
        locateAt(150.0, 10.0).assertResult(-2);
        assertEquals("定位失败，请手动指定城市。", ShadowToast.getTextOfLatestToast());
        // On failure the city screen is opened in the container through its fragment path, and no
        // current city is set.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("/weather/city/fragment", opened.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_PATH));
        assertNull(CityManager.INSTANCE.getCurrentCityLiveData().getValue().getData());
    }
}
