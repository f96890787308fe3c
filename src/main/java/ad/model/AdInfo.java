/*
 * Holds one ad source's state as a string parameter map with two status tracks: an integer status
 * code (the STATE_ constants), mirrored into the "status" param and pushed to native code, and an
 * AdStatus enum that only moves forward by ordinal and sends a JSON event to native code on each
 * advance. Lifecycle calls such as loadAd, onLoadSuccess, show, onClick, onClose and destroy move
 * these tracks and pass the object to ADManager. buildReportMap assembles the report payload from
 * params, timing fields and extras. The static reportEvent separately reports splash events, timed
 * against a shared static timestamp that the DEFAULT event sets.
 */
package ad.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.vimedia.ad.common.ADManager;
import com.vimedia.ad.nat.NativeData;
import com.vimedia.core.kinetic.common.param.Utils;
import com.vimedia.core.kinetic.jni.ADNative;
import com.vimedia.track.TrackManager;

import java.io.Serializable;
import java.util.HashMap;

import ad.sdk.base.platform.splash.SplashPlatform;
import ad.sdk.base.util.log.LogUtil;
import ad.sdk.base.util.thread.ThreadHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo implements Serializable {
    /**
     * Set when reportEvent handles DEFAULT; later LOADSUCC and LOADFAIL reports measure elapsed
     * time from it, and a value of zero or less means no duration is added.
     */
    public static long reportTime = 0;
    /**
     * Integer codes kept in statusCode and the "status" param; 6 is STATE_PAUSED, declared out of
     * numeric order.
     */
    public static int STATE_INIT = 1;
    public static int STATE_LOADING = 2;
    public static int STATE_LOADED = 3;
    public static int STATE_REQUESTED = 4;
    public static int STATE_READY = 5;
    public static int STATE_EXPIRED = 7;
    public static int STATE_SHOWN = 8;
    public static int STATE_PAUSED = 6;
    /**
     * All ad parameters as strings; several setters write to it directly, so it must be non-null
     * before they run.
     */
    public HashMap<String, String> params = null;
    public int statusCode;
    public boolean released = false;
    public AdStatus adStatus = AdStatus.DEFAULT;
    public boolean shown = false;
    public AdRequest adRequest = null;
    public AdEventListener listener;
    public DoneCallback doneCallback;
    /**
     * Optional entries merged last into reports; its ecpm entry takes precedence in getEcpm.
     */
    public ArrayMap<String, String> extras = null;
    public long startTime = 0;
    public int pauseTime = 0;
    /**
     * Used as the start of the load duration when non-zero, otherwise startTime is used.
     */
    public long loadFinishTime = 0;
    /**
     * Copy of statusCode taken whenever a status is applied or restored; setStatusOnMain compares
     * the two.
     */
    public int adId = 0;//缓存状态标记

    public AdInfo() {
        startTime = Utils.getElapsedRealtime();
    }

    /**
     * Reads the initial status from the "status" param, giving -1 when absent; non-numeric text
     * throws NumberFormatException from getIntParam.
     */
    public AdInfo(HashMap<String, String> params) {
        this.params = params;
        statusCode = getIntParam("status");
        adId = statusCode;
        startTime = Utils.getElapsedRealtime();
    }

    /**
     * Adopts the other object's map reference, so the following put writes this object's
     * statusCode into the map both objects now share.
     */
    public void shareParamsFrom(AdInfo info) {
        this.params = info.params;
        putParam("status", "" + statusCode);
    }

    /**
     * Unlike shareParamsFrom, leaves the shared map's "status" entry untouched.
     */
    public void copyParamsFrom(AdInfo info) {
        this.params = info.params;
    }

    /**
     * Adds the time since startTime to pauseTime and restarts the clock; the compound assignment
     * narrows the long difference to int. Example: startTime 1000, now 4000 adds 3000 and sets
     * startTime to 4000.
     */
    public void updatePauseTime() {
        if (startTime != 0) {
            pauseTime += Utils.getElapsedRealtime() - startTime;
        }
        startTime = Utils.getElapsedRealtime();
    }

    /**
     * 缓存广告暂停时间
     */
    public int getPauseTime() {
        LogUtil.d("onAdCacheStatusChanged", " pauseTime = " + pauseTime);
        return pauseTime;
    }

    /**
     * Keeps statusCode, the "status" param and adId in step, then notifies ADManager and the
     * native side with the ad's id.
     */
    public void applyStatus(int status) {
        this.statusCode = status;
        putParam("status", "" + status);
        ADManager.getInstance().ooooOOO0(this);
        adId = status;
        ADNative.nativeSetSourceItemStatus(getId(), status);
    }

    /**
     * When adId equals statusCode the status is applied on the calling thread; when they differ it
     * is posted with runOnMainThread.
     */
    public void setStatusOnMain(final int status) {
        if (adId == statusCode) {
            applyStatus(status);
        } else {
            ThreadHelper.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    applyStatus(status);
                }
            });
        }
    }

    /**
     * Moves forward only: once adStatus has reached LOADFAIL or any later state the call does
     * nothing. The message is agent_type_debugmsg, e.g. agent "a", type "b" and "timeout" give
     * "a_b_timeout".
     */
    public final void markLoadFailed(String debugmsg) {
        if (adStatus.ordinal() < AdStatus.LOADFAIL.ordinal()) {
            adStatus = AdStatus.LOADFAIL;
            errorMessage = getAgent() + "_" + getType() + "_" + debugmsg;
            ADNative.nativeEventChanged(toJsonString());
        }
    }

    /**
     * Only a loaded or ready ad becomes paused; other codes stay as they are.
     */
    public void markPaused() {
        if (getStatusCode() == STATE_LOADED || getStatusCode() == STATE_READY) {
            setStatusOnMain(STATE_PAUSED);
        }
    }

    public void markReady() {
        if (getStatusCode() == STATE_LOADED) {
            setStatusOnMain(STATE_READY);
        }
    }

    public void markDataLoaded() {
        advanceStatus(AdStatus.LOADDATA);
    }

    public void markSelfShown() {
        advanceStatus(AdStatus.SelfSHOW);
    }

    public void setLockStatus(int status) {
        params.put("lockStatus", "" + status);
        ADNative.nativeLockStatusChange(getId(), status);
    }

    /**
     * Returns -1 when no lock status has been stored.
     */
    public int getLockStatus() {
        return getIntParam("lockStatus");
    }

    /**
     * Ignores any status at or below the current ordinal, so the ad never moves backwards; each
     * real advance clears errorMessage first, so the emitted JSON has no err key.
     */
    public void advanceStatus(AdStatus status) {
        if (adStatus.ordinal() < status.ordinal()) {
            adStatus = status;
            errorMessage = "";
            ADNative.nativeEventChanged(toJsonString());
        }
    }

    public void unregister() {
        if (!released) {
            ADManager.getInstance().oOOOO(this);
        }
    }

    /**
     * The released flag makes this run once; markPaused runs before ADManager is told, so a loaded
     * or ready ad switches to STATE_PAUSED first.
     */
    public void destroy() {
        if (released) {
            return;
        }
        released = true;
        markPaused();
        ADManager.getInstance().ooOo00oO(this);
    }

    /**
     * The request is local to this call; unlike loadAd it is not stored in the adRequest field and
     * the status code is not changed.
     */
    public void requestAd(String scene, String cause) {
        if (!released) {
            AdRequest adRequest = new AdRequest("", "", scene, cause);
            adRequest.setSource(getSid(), getAgent(), getType(), getId());
            ADManager.getInstance().o0OO0oOo(this, adRequest);
        }
    }

    /**
     * Resumes app tracking first, then sets STATE_SHOWN unless it is already set.
     */
    public void updateShownStatus() {
        resumeTracking();
        if (getStatusCode() != STATE_SHOWN) {
            setStatusOnMain(STATE_SHOWN);
        }
    }

    /**
     * The shown flag limits this to one run per object; pauseTracking runs last, after ADManager
     * has been notified.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        StatisticsManager.getInstance().recordShow(getType());
        advanceStatus(AdStatus.SHOW);
        ADManager.getInstance().o0o00oo(this);
        pauseTracking();
    }

    /**
     * The click-count report fires only on exactly the third click; ADManager hears every click,
     * while the click statistic and the CLICKED advance happen only on the first.
     */
    public void onClick() {
        clickCount++;
        if (clickCount == 3) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sid", getSid());
            map.put("pos", getPositionName());
            map.put("clickNum", clickCount + "");
            map.put("type", getType());
            StatisticsManager.getInstance().reportClickCount(map);
        }
        ADManager.getInstance().ooOooo0O(this);
        if (firstClick) {
            firstClick = false;
            StatisticsManager.getInstance().recordClick(getType());
            advanceStatus(AdStatus.CLICKED);
        }
    }

    /**
     * The code is read before advancing, so only an ad still at STATE_INIT moves to STATE_LOADED,
     * while adStatus advances to LOADSUCC in any state below it.
     */
    public void onLoadSuccess() {
        int original = getStatusCode();
        advanceStatus(AdStatus.LOADSUCC);
        if (original == STATE_INIT) {
            setStatusOnMain(STATE_LOADED);
        }
    }

    /**
     * The listener hears the data before ADManager is notified and before the load is marked
     * successful.
     */
    public void onNativeDataLoaded(NativeData nativeData) {
        if (listener != null) {
            listener.onNativeData(nativeData);
        }
        ADManager.getInstance().oo0o000o(this);
        onLoadSuccess();
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setPositionName(String positionName) {
        params.put("positionName", positionName);
    }

    public void setOpenType(String vtype) {
        params.put("openType", vtype);
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }

    /**
     * Returns an empty string when params is null or lacks the key; a key present with a null
     * value yields null.
     */
    public String getStringParam(String name) {
        String temp = "";
        if (params != null && params.containsKey(name)) {
            temp = params.get(name);
        }
        return temp;
    }

    /**
     * Missing or empty values give -1, which getEcpm and getSubStyle turn into 0; non-numeric text
     * throws NumberFormatException.
     */
    public int getIntParam(String name) {
        String temp = getStringParam(name);
        int result = -1;
        if (temp.length() > 0) {
            result = Integer.parseInt(temp);
        }
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getPositionName() {
        String temp = getStringParam("positionName");
        LogUtil.d("ad_skay", "getPositionName pos = " + temp);
        return temp;
    }

    public int getId() {
        return getIntParam("id");
    }

    /**
     * The parsed map replaces params only if it has an "id" key, otherwise current state is kept
     * and false is returned; unlike applyStatus this sets statusCode and adId without notifying
     * ADManager or native code.
     */
    public boolean restoreFromJson(String json) {
        HashMap<String, String> params = parseParams(json);
        if (params.containsKey("id")) {
            this.params = params;
            statusCode = getIntParam("status");
            adId = statusCode;
            return true;
        }
        return false;
    }

    /**
     * Acts only when the config flag is on and the open type is exactly video, plaque or splash;
     * pauseTracking applies the same test.
     */
    public void resumeTracking() {
        if (!AdConfig.getInstance().isPauseOnFullScreenAd()) {
            return;
        }
        String openType = getOpenType();
        if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
            AdConfig.getInstance().resumeApp();
            AdConfig.getInstance().notifyAppResumed();
        }
    }

    /**
     * Runs at the end of show; the matching resumeTracking runs when the shown status is updated
     * on close.
     */
    public void pauseTracking() {
        if (!AdConfig.getInstance().isPauseOnFullScreenAd()) {
            return;
        }
        String openType = getOpenType();
        if (TextUtils.equals("video", openType) || TextUtils.equals("plaque", openType) || TextUtils.equals("splash", openType)) {
            AdConfig.getInstance().pauseApp();
            AdConfig.getInstance().notifyAppPaused();
        }
    }

    /**
     * doneCallback runs before the shown status update.
     */
    public void onClose() {
        if (doneCallback != null) {
            doneCallback.onDone();
        }
        updateShownStatus();
    }

    /**
     * A request is made only from STATE_INIT or STATE_LOADED, and the status becomes
     * STATE_REQUESTED before ADManager receives it; the listener gets the scene and cause whether
     * or not a request was made.
     */
    public void loadAd(String scene, String cause) {
        int original = getStatusCode();
        if (original == STATE_INIT || original == STATE_LOADED) {
            adRequest = new AdRequest("", "", scene, cause);
            adRequest.setSource(getSid(), getAgent(), getType(), getId());
            setStatusOnMain(STATE_REQUESTED);
            ADManager.getInstance().oO0Oo00o(this, adRequest);
        }
        if (listener != null) {
            listener.onEvent(scene, cause);
        }
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public String getSid() {
        return getStringParam("sid");
    }

    public String getAgent() {
        return getStringParam("agent");
    }

    public String getType() {
        return getStringParam("type");
    }

    /**
     * A value in extras wins over params, and a missing params value (-1) becomes 0. Example:
     * extras ecpm "120" returns 120 even if params hold "80".
     */
    public int getEcpm() {
        if (extras != null && extras.containsKey("ecpm")) {
            return Integer.parseInt(extras.get("ecpm"));
        }
        int result = getIntParam("ecpm");
        if (result == -1) {
            result = 0;
        }
        return result;
    }

    public String getCode() {
        return getStringParam("code");
    }

    public String getStrategyName() {
        return getStringParam("strategyName");
    }

    public int getSubStyle() {
        int result = getIntParam("subStyle");
        if (result == -1) {
            result = 0;
        }
        return result;
    }

    public String getOpenType() {
        return getStringParam("openType");
    }

    public int getSessionId() {
        return getIntParam("sessionId");
    }

    /**
     * On a JSONException the trace is printed and the entries gathered so far are returned, an
     * empty map if the text did not parse.
     */
    public HashMap<String, String> parseParams(String jsonValue) {
        HashMap<String, String> extras = new HashMap<String, String>();
        try {
            JSONObject jsonObject = new JSONObject(jsonValue);
            JSONArray jsonName = jsonObject.names();
            // names() is null for an object with no keys.
            for (int i = 0; jsonName != null && i < jsonName.length(); ++i) {
                extras.put(jsonName.getString(i), jsonObject.getString(jsonName.getString(i)));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return extras;
    }

    /**
     * Serialises buildReportMap; this is the payload of every native event change.
     */
    public final String toJsonString() {
        JSONObject object = new JSONObject(buildReportMap());
        return object.toString();
    }

    /**
     * Load duration is added only for LOADFAIL and LOADSUCC, measured from loadFinishTime if set,
     * else startTime, and clamped to 0..300000. Example: startTime 10000, now 12500,
     * loadFinishTime 0 gives 2500 under both keys.
     */
    public HashMap<String, String> buildReportMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ad_sid", getSid());
        map.put("ad_pos", getPositionName());
        if (adStatus == AdStatus.LOADFAIL || adStatus == AdStatus.LOADSUCC) {
            long endTime = loadFinishTime != 0 ? loadFinishTime : startTime;
            long duration = Utils.getElapsedRealtime() - endTime;
            if (duration < 0) {
                duration = 0;
            } else if (duration > 300000) {
                duration = 300000;
            }
            map.put(getAgent() + "_" + getCode() + "_duration", "" + duration);
            map.put("ad_load_duration", "" + duration);
        }
        map.put("ad_status", "" + adStatus.ordinal());
        map.put("ad_type", getType());
        map.put("open_type", getOpenType());
        map.put("adsource_type", getType());
        map.put("ecpm", "" + getEcpm());
        if (!TextUtils.isEmpty(errorMessage)) {
            map.put("err", errorMessage);
        }
        if (extras != null) {
            // Applied last, so extras overwrite same-named keys such as ecpm.
            map.putAll(extras);
        }
        return map;
    }

    /**
     * Case-insensitive substring test; && binds tighter than ||, so video counts only without
     * minivideo, e.g. "rewardvideo" is full screen but "minivideo" is not.
     */
    public boolean isFullScreenType() {
        String type = getType().toLowerCase();
        return type.contains("plaque") || type.contains("video") && !type.contains("minivideo") || type.contains("splash");
    }

    /**
     * Counts every onClick; firstClick gates the one-time click statistic.
     */
    public int clickCount = 0;
    public boolean firstClick = true;
    /**
     * Set by markLoadFailed, cleared by advanceStatus, and reported as err only when non-empty.
     */
    public String errorMessage = "";

    /**
     * advanceStatus and markLoadFailed compare ordinals and buildReportMap reports the ordinal, so
     * reordering or inserting values changes both progression and reported codes.
     */
    public enum AdStatus {
        DEFAULT,
        LOADTIMEOUT,
        LOADDATAFAIL,
        LOADDATA,
        LOADFAIL,
        LOADSUCC,
        SelfSHOW,
        SHOW,
        CLICKED,
        CLOSE
    }

    /**
     * Compares only the id param; two objects without an id both give -1 and count as the same ad.
     */
    public boolean isSameAd(AdInfo another) {
        return another != null && getId() == another.getId();
    }

    public interface AdEventListener {
        void onEvent(String name, String msg);

        void onNativeData(NativeData nativeData);
    }

    public interface DoneCallback {
        void onDone();
    }

    /**
     * Maps a status to two event names; statuses not handled here leave eventId2 empty and nothing
     * is reported. SHOW first reports SelfSHOW recursively, so one show yields two reports.
     */
    public static void reportEvent(String positionId, AdStatus status, String pos) {
        String eventId = "";
        String eventId2 = "";
        long reportTs = 0;
        if (status == AdStatus.LOADSUCC) {
            eventId = "dnwx_loaded_ad";
            eventId2 = "reportSuccess";
            if (reportTime <= 0) {
                reportTs = 0;
            } else {
                reportTs = Utils.getElapsedRealtime() - reportTime;
            }
        } else if (status == AdStatus.LOADFAIL) {
            eventId = "dnwx_load_fail";
            eventId2 = "reportFail";
            if (reportTime <= 0) {
                reportTs = 0;
            } else {
                reportTs = Utils.getElapsedRealtime() - reportTime;
            }
        } else if (status == AdStatus.SHOW) {
            eventId = "dnwx_ad";
            eventId2 = "show";
            reportEvent(positionId, AdStatus.SelfSHOW, pos);
        } else if (status == AdStatus.SelfSHOW) {
            eventId = "dnwx_self_ad";
            eventId2 = "selfShow";
        } else if (status == AdStatus.CLICKED) {
            eventId = "dnwx_clicked_ad";
            eventId2 = "clicked";
        } else if (status == AdStatus.DEFAULT) {
            eventId = "dnwx_load_ad";
            eventId2 = "report";
            reportTime = Utils.getElapsedRealtime();
        }
        LogUtil.d("splashTrack", "eventId : " + eventId + "，eventId2 : " + eventId2);
        if (eventId2.length() > 0) {
            // Reporting needs a splash platform and a matching config with a non-empty sid;
            // otherwise the event is dropped.
            SplashPlatform splashPlatform = AdSdkHolder.getInstance().getSplashPlatform(AdConfig.getInstance().getApplication());
            if (splashPlatform != null) {
                SplashPlatform.SplashConfig adInfo = splashPlatform.findConfig(positionId, pos);
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getSid())) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("ad_type", "splash");
                    map.put("ad_sid", adInfo.getSid());
                    map.put("open_type", "splash");
                    map.put("ad_pos", "splash");
                    // Duration is added only when positive and is capped at 100000, e.g. 150000
                    // becomes 100000.
                    if (reportTs > 0) {
                        if (reportTs > 100000) {
                            reportTs = 100000;
                        }
                        map.put(adInfo.getAgent() + "_" + adInfo.getCode() + "_duration", String.valueOf(reportTs));
                    }
                    TrackManager.getInstance().event(eventId, map);
                    map.put("event_name", eventId2);
                    new ReportTask().report(adInfo.getSid(), eventId2);
                }
            }
        }
    }
}
