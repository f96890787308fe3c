/*
 * Collects a string map of device facts for reports and keeps it in a static cache, so the build
 * runs under a lock only until one attempt succeeds. Later calls reuse that map and refresh only
 * its "wall" entry, whose value comes from a timed cache that clearCache empties. The channel is
 * resolved lazily from the configured project id. The network reading can be filtered by marker
 * substrings, and formatDuration renders milliseconds as seconds text.
 */
package app.event.report;

import android.os.Build;

import java.util.Arrays;
import java.util.Map;

import androidx.collection.ArrayMapKt;

import com.base.lib.core.app.context.ProxyWorks;
import com.base.lib.core.util.data.DataSource;
import com.base.lib.core.util.data.TimedCache;
import app.strings.decode.StringDecoder;
import com.device.rom.info.RomInfo;
import com.device.rom.info.RomInfoHolder;
import com.sdk.proxy.api.wall.DecoderHolder;
import com.sdk.proxy.core.AppLog;
import com.sdk.proxy.system.SystemInfo;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();
    /**
     * Null until getDeviceInfo builds a map; a failed build leaves it unset, so the next call
     * tries again.
     */
    public static Map<String, String> cache;
    public static final TimedCache<String> cache2 = new TimedCache<>(30000L);
    public static String channelCode = "11000";

    public final String getChannel() {
        // The default code is replaced by the configured project id.
        if (channelCode == null || channelCode.length() == 0 || "11000".equals(channelCode)) {
            // The result is written back to the static field, so the project id is fetched once
            // unless it too comes back empty or equal to the default.
            channelCode = AppLog.INSTANCE.getProjectId();
        }
        return channelCode;
    }

    public final String getNetType(boolean unfiltered) {
        String read = DataSource.provider.read(ProxyWorks.INSTANCE.getContext());
        if (unfiltered) {
            return read;
        }
        StringDecoder decoder = StringDecoder.INSTANCE;
        // Matching is case-sensitive; a reading containing neither marker is reported as an empty
        // string.
        return (StringsKt.contains(read, decoder.getPrimaryMarker(), false) || StringsKt.contains(read, decoder.getSecondaryMarker(), false)) ? read : "";
    }

    public final String getWallStatus() {
        TimedCache<String> timedCache = cache2;
        String status = timedCache.get();
        if (status == null || status.length() == 0) {
            if (DecoderHolder.decoder.isReady()) {
                status = "ok";
            } else {
                status = "none";
            }
            // The decoder is asked again only when the timed cache yields nothing, either because
            // no value is held or because clearCache stored null.
            timedCache.set(status);
        }
        return status;
    }

    public final void clearCache() {
        cache2.set(null);
    }

    public final Map<String, String> getDeviceInfo(boolean unfiltered) {
        Map<String, String> map = cache;
        if (map != null && !map.isEmpty()) {
            // Only the wall status is refreshed once the info has been collected.
            Map<String, String> mutableMap = TypeIntrinsics.isMutableMap(map) ? map : null;
            if (mutableMap != null) {
                mutableMap.put("wall", INSTANCE.getWallStatus());
            }
            return map;
        }
        Map<String, String> result;
        // The unfiltered flag matters only on the call that builds the map; cached calls return
        // the first result whatever flag they pass.
        synchronized (INSTANCE) {
            try {
                RomInfo romInfo = RomInfoHolder.getInstance();
                String osName = new SystemInfo().getOsName();
                if (osName == null) {
                    osName = "";
                }
                result = ArrayMapKt.arrayMapOf(TuplesKt.to("brand", Build.BRAND), TuplesKt.to("model", Build.MODEL), TuplesKt.to("sysVer", String.valueOf(Build.VERSION.SDK_INT)), TuplesKt.to("os", osName), TuplesKt.to("osui", romInfo.getOsUi()), TuplesKt.to("wall", INSTANCE.getWallStatus()), TuplesKt.to("prjid", INSTANCE.getChannel()), TuplesKt.to("wi", INSTANCE.getNetType(unfiltered)));
                cache = result;
            } catch (Exception unused) {
                result = MapsKt.emptyMap();
            }
        }
        return result;
    }

    public final String formatDuration(long millis) {
        String formatted;
        // Zero and negative values give "0". Above one second one decimal is shown, otherwise two:
        // 1500 gives "1.5", while 500 and 1000 give "0.50" and "1.00". String.format uses the
        // default locale, so the separator may be a comma.
        if (millis <= 0) {
            return "0";
        }
        float seconds = ((float) millis) / 1000.0f;
        Object[] args = new Object[1];
        if (millis > 1000) {
            args[0] = Float.valueOf(seconds);
            formatted = String.format("%.1f", Arrays.copyOf(args, 1));
        } else {
            args[0] = Float.valueOf(seconds);
            formatted = String.format("%.2f", Arrays.copyOf(args, 1));
        }
        return formatted;
    }
}
