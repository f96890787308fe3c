// Stand-in for the ad SDK's statistics (not served): logs each record.
package ad.model;

import android.util.Log;

import java.util.HashMap;

public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();
    private static final String TAG = "StatisticsManager";

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void recordShow(String type) {
        Log.d(TAG, "show " + type);
    }

    public void recordClick(String type) {
        Log.d(TAG, "click " + type);
    }

    public void reportClickCount(HashMap<String, String> params) {
        Log.d(TAG, "clickCount " + params);
    }
}
