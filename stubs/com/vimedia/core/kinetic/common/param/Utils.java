// Stand-in for the vimedia SDK's parameter utils (not served): the SDK's clock.
package com.vimedia.core.kinetic.common.param;

import android.os.SystemClock;

public class Utils {
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
