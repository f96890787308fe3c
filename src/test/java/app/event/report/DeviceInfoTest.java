/*
 * Tests that DeviceInfo builds its map once: eight keys from the build, the manifest metadata and
 * a stored value. The wall status is refreshed no sooner than every 30 s, and formatDuration
 * rounds as shown at the end.
 */
package app.event.report;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.base.lib.core.util.data.DataSource;
import com.sdk.proxy.api.wall.DecoderHolder;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DecoderHolder.Decoder decoder = DecoderHolder.decoder;

    @After
    public void reset() {
        // Restores the static decoder, cache and channel code so later tests start from the
        // defaults.
        DecoderHolder.decoder = decoder;
        DeviceInfo.cache = null;
        DeviceInfo.channelCode = "11000";
    }

    @Test
    public void infoIsBuiltOnceWithTheWallStatusCachedThirtySeconds() {
        Bundle config = new Bundle();
        config.putInt("PROJECT_ID", 80231);
        // Manifest metadata PROJECT_ID 80231 becomes prjid "80231".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = config;
        DeviceInfo.cache = null;
        DeviceInfo.INSTANCE.clearCache();

        Map<String, String> info = DeviceInfo.INSTANCE.getDeviceInfo(false);
        assertEquals(new HashSet<>(Arrays.asList("brand", "model", "sysVer", "os", "osui", "wall", "prjid", "wi")), info.keySet());
        assertEquals(Build.MODEL, info.get("model"));
        assertEquals("80231", info.get("prjid"));
        assertEquals(DataSource.provider.read(app), info.get("wi"));
        assertEquals("none", info.get("wall"));

        DecoderHolder.decoder = () -> true;
        // A changed decoder does not show at once: the same map comes back with wall still none.
        assertSame(info, DeviceInfo.INSTANCE.getDeviceInfo(true));
        assertEquals("none", info.get("wall"));
        // After 31 s of looper time, the wall status is read again and becomes ok.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("ok", DeviceInfo.INSTANCE.getDeviceInfo(true).get("wall"));

        // Zero gives "0"; 250 ms gives two decimals and 1500 ms one, in the default locale's
        // format.
        assertEquals("0", DeviceInfo.INSTANCE.formatDuration(0));
        assertEquals(String.format("%.2f", 0.25f), DeviceInfo.INSTANCE.formatDuration(250));
        assertEquals(String.format("%.1f", 1.5f), DeviceInfo.INSTANCE.formatDuration(1500));
    }
}
