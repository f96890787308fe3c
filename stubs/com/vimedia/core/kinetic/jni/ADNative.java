// Stand-in for the vimedia SDK's native layer (its JNI library is not served): logs each call.
package com.vimedia.core.kinetic.jni;

import android.util.Log;

public class ADNative {
    private static final String TAG = "ADNative";

    public static void nativeSetSourceItemStatus(int id, int status) {
        Log.d(TAG, "status " + id + " " + status);
    }

    public static void nativeEventChanged(String json) {
        Log.d(TAG, "event " + json);
    }

    public static void nativeLockStatusChange(int id, int status) {
        Log.d(TAG, "lock " + id + " " + status);
    }
}
