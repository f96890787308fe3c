// Stand-in for the ad SDK's server report (the ad server is not rebuilt): logs each report.
package ad.model;

import android.util.Log;

public class ReportTask {
    public void report(String sid, String eventName) {
        Log.d("ReportTask", sid + " " + eventName);
    }
}
