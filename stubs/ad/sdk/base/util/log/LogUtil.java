// Stand-in for the ad SDK's logger (not served): android.util.Log.
package ad.sdk.base.util.log;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
