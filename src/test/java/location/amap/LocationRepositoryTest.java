/*
 * Tests LocationRepository on Robolectric's simulated location manager and servers started by
 * StandInServers before each test. device grants fine location and enables the GPS and network
 * providers; fix builds a Location for simulateLocation. Each Rx stream is subscribed with test()
 * and passed to drain from WeatherRepositoryTest before its values, completion or error are
 * checked.
 */
package location.amap;

import static app.cache.lookup.WeatherRepositoryTest.drain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.base.lib.core.common.net.HttpClients;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subscribers.TestSubscriber;
import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class LocationRepositoryTest {
    private LocationRepository repo;

    /** Grants location and enables both providers; returns the shadow that simulates fixes. */
    public static ShadowLocationManager device() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return manager;
    }

    /**
     * Longitude comes before latitude here, so fix(p, 120.13, 30.26) gives latitude 30.26; other
     * fields keep Location's defaults.
     */
    public static Location fix(String provider, double longitude, double latitude) {
        Location location = new Location(provider);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return location;
    }

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        repo = new LocationRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstFixWithinTheTimeoutElseTheDefault() throws Exception {
        ShadowLocationManager device = device();
        // The subscription exists before the fix is simulated; the stream must complete with that
        // fix and keep the same object in lastLocation.
        TestSubscriber<Location> located = repo.currentLocation().test();
        device.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 120.13, 30.26));
        Location first = drain(located).assertComplete().values().get(0);
        assertEquals(30.26, first.getLatitude(), 1e-9);
        assertSame(first, repo.lastLocation);

        // With no new fix, fetchLocation(300) must emit the default location, and lastLocation
        // still holds the earlier fix rather than the default.
        assertSame(repo.getDefaultLocation(), drain(repo.fetchLocation(300).test()).assertComplete().values().get(0));
        assertSame(first, repo.lastLocation);
    }

    @Test
    public void amapLookups() throws Exception {
        // 127.0.0.1 is in Shanghai for the stand-in.
        LocationRepository.IpLocationResponse ip = drain(repo.ipLocation().test()).values().get(0);
        assertEquals("310101", ip.getAdcode());
        assertEquals(121.490317, ip.getLocation().getLongitude(), 1e-6);
        assertEquals(31.222771, ip.getLocation().getLatitude(), 1e-6);

        // Geocode coordinates come back as strings, unlike the parsed Location of the IP lookup.
        LocationRepository.GeocodeResponse geo = drain(repo.geocode("杭州").test()).values().get(0);
        assertEquals("120.130396", geo.getLongitude());
        assertEquals("30.259242", geo.getLatitude());

        LocationRepository.RegeoResponse.AddressComponent address =
                drain(repo.reverseGeocode("116.41", "39.93").test()).values().get(0).getAddressComponent();
        assertEquals("110101", address.getAdcode());
        assertEquals("北京市", address.getCityOrProvince());
        assertEquals("东城区 东华门街道", address.getDistrictAndTownship());
    }

    @Test
    public void lookupErrors() throws Exception {
        // A name with no geocode match is expected to fail with IndexOutOfBoundsException rather
        // than emit an empty result.
        drain(repo.geocode("火星").test()).assertError(IndexOutOfBoundsException.class);
        drain(repo.reverseGeocode("east", "39.93").test()).assertError(e -> e.getMessage().equals("fetch http error. HTTP 400"));
    }

    @Test
    public void aLookupDisposedInFlightRaisesNoError() throws Exception {
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors RxJava cannot deliver after cancellation go to this global handler, so an empty
        // list means none were raised; finally restores the default handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Port 0 picks a free loopback port; the socket accepts but never answers, so the lookup
        // stays in flight.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The value pairs the lookup host with the silent socket, so the geocode below is
            // expected to connect there.
            System.setProperty(HttpClients.REDIRECT, "restapi.amap.com=http://127.0.0.1:" + silent.getLocalPort());
            TestSubscriber<LocationRepository.GeocodeResponse> lookup = repo.geocode("杭州").test();
            // accept() blocks until the lookup connects, so the cancel comes while the request
            // waits for a reply.
            silent.accept();
            lookup.cancel();
            // Gives any error from the interrupted call time to reach the handler before the
            // check.
            Thread.sleep(500);
            assertEquals(List.of(), errors);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
