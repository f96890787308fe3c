// Stand-in for the vimedia SDK's event tracker (not served): logs each event.
package com.vimedia.track;

import android.util.Log;

import java.util.Map;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void event(String eventId, Map<String, String> params) {
        Log.d("TrackManager", eventId + " " + params);
    }
}
