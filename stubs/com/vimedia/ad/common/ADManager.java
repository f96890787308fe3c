// Stand-in for the vimedia ad SDK's ad manager (not served): logs each call; a request is answered with empty native data.
package com.vimedia.ad.common;

import android.util.Log;

import com.vimedia.ad.nat.NativeData;

import ad.model.AdInfo;
import ad.model.AdRequest;

public class ADManager {
    private static final ADManager INSTANCE = new ADManager();
    private static final String TAG = "ADManager";

    public static ADManager getInstance() {
        return INSTANCE;
    }

    /** Status changed. */
    public void ooooOOO0(AdInfo info) {
        Log.d(TAG, "status " + info.getId() + " " + info.getStatusCode());
    }

    /** Unregister. */
    public void oOOOO(AdInfo info) {
        Log.d(TAG, "unregister " + info.getId());
    }

    /** Destroy. */
    public void ooOo00oO(AdInfo info) {
        Log.d(TAG, "destroy " + info.getId());
    }

    /** Request: the ad service is not rebuilt, so every request gets native data at once. */
    public void o0OO0oOo(AdInfo info, AdRequest request) {
        Log.d(TAG, "request " + info.getId());
        info.onNativeDataLoaded(new NativeData());
    }

    /** Shown. */
    public void o0o00oo(AdInfo info) {
        Log.d(TAG, "show " + info.getId());
    }

    /** Clicked. */
    public void ooOooo0O(AdInfo info) {
        Log.d(TAG, "click " + info.getId());
    }

    /** Native data arrived. */
    public void oo0o000o(AdInfo info) {
        Log.d(TAG, "native " + info.getId());
    }

    /** Load. */
    public void oO0Oo00o(AdInfo info, AdRequest request) {
        Log.d(TAG, "load " + info.getId());
    }
}
