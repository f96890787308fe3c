/*
 * Robolectric tests for the ad module: the ad API fetched by route, the tracker that notices host
 * activities resuming, AdInfo's life from request to destroy and restore, splash event reporting
 * and AppInfo parsing. The SDK classes record each call as a log line under their own tag, so the
 * tests assert on ShadowLog through sdk(tag). Static state (AdInfo.reportTime, the tracker flag,
 * the click tracker's resume time) is reset before use because it outlives a single test.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.biz.impl.AdLifecycleTracker;
import ad.model.AdInfo;
import ad.model.AdSdkHolder;
import ad.model.AppInfo;
import ad.sdk.base.platform.splash.SplashPlatform;
import app.ad.api.sdk.ad.AdManager;
import app.ad.api.sdk.ad.IAd;
import app.ad.api.sdk.ad.model.AdResult;
import app.ad.api.sdk.ad.model.data.AdConfig;
import app.ad.api.sdk.ad.model.data.AdItem;
import app.ad.api.sdk.ad.model.data.ErrorCode;
import app.ad.api.sdk.ad.view.AdContainer;
import app.ad.biz.impl.track.click.AdClickTracker;
import app.base.lib.ui.core.activity.ViActivity;

/** The ad area's jobs: the ad item, app info, the ad API through ARouter and the host-activity tracker. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Collects every callback result in order; lastMsg reads the newest message.
     */
    private final List<AdResult<AdItem>> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Clears the log so sdk() sees only this test's calls; zeroing the static report time
        // keeps timing from one test out of the next.
        ShadowLog.reset();
        AdInfo.reportTime = 0;
    }

    /** What the ad SDK stand-in with that log tag was told. */
    static List<String> sdk(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    private String lastMsg() {
        return results.get(results.size() - 1).getMsg();
    }

    @Test
    public void providerThroughARouter() {
        IAd ad = (IAd) ARouter.getInstance().build("/ad_biz/api").navigation();
        AdContainer container = new AdContainer(RuntimeEnvironment.getApplication());
        AdManager manager = AdManager.Companion.getInstance();
        // Kept so the config can be put back once the null-config case is checked.
        AdConfig config = manager.getAdConfig();

        manager.setAdConfig(null);
        // With no config, preload, add and cache lookup all fail, and the add reports a message of
        // its own that differs from the preload's.
        assertFalse(ad.preloadAd("news_msg", results::add));
        assertEquals("adConfig is null", lastMsg());
        assertNull(ad.addAdToContainer(new AdItem("news_msg", null, null, 0, 0), container, results::add));
        assertEquals("广告配置未加载", lastMsg());
        assertFalse(ad.hasCacheAd("news_msg"));

        manager.setAdConfig(config);
        // An unknown slot fails preload and add, and a known slot with nothing cached cannot be
        // added either.
        assertFalse(ad.preloadAd("none", results::add));
        assertEquals("adData is null", lastMsg());
        assertNull(ad.addAdToContainer(new AdItem("none", null, null, 0, 0), container, results::add));
        assertEquals("该广告位不存在", lastMsg());
        assertFalse(ad.hasCacheAd("none"));
        assertNull(ad.addAdToContainer(new AdItem("news_msg", null, null, 0, 0), container, results::add));
        assertEquals("广告添加失败", lastMsg());

        // Preload answers true at once, but the cache fills only after the main looper runs; a
        // second preload is then refused as already cached.
        assertTrue(ad.preloadAd("title_msg", results::add));
        assertFalse(ad.hasCacheAd("title_msg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ErrorCode.SUCCESS, results.get(results.size() - 1).getCode());
        assertTrue(ad.hasCacheAd("title_msg"));
        assertFalse(ad.preloadAd("title_msg", results::add));
        assertEquals("adName:title_msg already cache", lastMsg());

        // Adding uses up the cached ad: one child view appears and the cache is empty again.
        assertNotNull(ad.addAdToContainer(new AdItem("title_msg", null, null, 0, 0), container, results::add));
        assertEquals(ErrorCode.SUCCESS, results.get(results.size() - 1).getCode());
        assertEquals(1, container.getChildCount());
        assertFalse(ad.hasCacheAd("title_msg"));
    }

    @Test
    public void trackerThroughApplication() {
        AdLifecycleTracker tracker = AdLifecycleTracker.Companion.getInstance();
        // Both are static, so they are cleared before counting.
        tracker.resumedFlag.set(false);
        AdClickTracker.hostResumedAt = 0;
        Robolectric.buildActivity(Activity.class).setup();
        // A plain Activity does not count as a host; only ViActivity sets the flag and the resume
        // time.
        assertFalse(tracker.isResumed());
        assertEquals(0, AdClickTracker.hostResumedAt);

        ActivityController<ViActivity> host = Robolectric.buildActivity(ViActivity.class).setup();
        assertTrue(tracker.isResumed());
        long first = AdClickTracker.hostResumedAt;
        assertTrue(first > 0);
        // Pausing, advancing the clock one second and resuming moves the resume time forward by at
        // least 1000 ms.
        host.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.resume();
        assertTrue(AdClickTracker.hostResumedAt >= first + 1000);
    }

    /**
     * Builds an ad from its params; agent gdt and code c1 give report keys such as
     * gdt_c1_duration.
     */
    static AdInfo ad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "7");
        params.put("status", "1");
        params.put("sid", "s1");
        params.put("agent", "gdt");
        params.put("type", "msg");
        params.put("code", "c1");
        return new AdInfo(params);
    }

    @Test
    public void adLife() throws Exception {
        AdInfo requested = ad();
        // Requesting sets STATE_REQUESTED and logs load 7 under ADManager.
        requested.loadAd("news", "preload");
        assertEquals(AdInfo.STATE_REQUESTED, requested.getStatusCode());
        assertTrue(sdk("ADManager").contains("load 7"));
        requested.markDataLoaded();
        assertEquals(AdInfo.AdStatus.LOADDATA, requested.adStatus);

        AdInfo ad = ad();
        // 12 s of looper time pass between creating the ad and its load success, so the reported
        // duration is exactly 12000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12000));
        ad.onLoadSuccess();
        assertEquals(AdInfo.STATE_LOADED, ad.getStatusCode());
        HashMap<String, String> report = ad.buildReportMap();
        assertEquals("12000", report.get("gdt_c1_duration"));
        assertEquals("5", report.get("ad_status"));
        assertEquals("s1", new JSONObject(ad.toJsonString()).getString("ad_sid"));
        ad.markReady();
        assertEquals(AdInfo.STATE_READY, ad.getStatusCode());
        // Pausing writes status 6 back into the params map.
        ad.markPaused();
        assertEquals("6", ad.getParams().get("status"));

        // Two shows and four clicks give exactly three statistics lines, the third carrying
        // clickNum=3, while ADManager logs all four clicks.
        ad.show();
        ad.show();
        for (int i = 0; i < 4; i++) {
            ad.onClick();
        }
        List<String> statistics = sdk("StatisticsManager");
        assertEquals(List.of("show msg", "click msg"), statistics.subList(0, 2));
        assertTrue(statistics.size() == 3 && statistics.get(2).contains("clickNum=3"));
        boolean[] done = {false};
        ad.doneCallback = () -> done[0] = true;
        ad.onClose();
        assertTrue(done[0]);
        // A second destroy logs nothing more; the native status trail ends at 8.
        ad.destroy();
        ad.destroy();
        List<String> manager = sdk("ADManager");
        assertEquals(1, manager.stream().filter("destroy 7"::equals).count());
        assertEquals(4, manager.stream().filter("click 7"::equals).count());
        assertEquals(List.of("status 7 4", "status 7 3", "status 7 5", "status 7 6", "status 7 8"),
                sdk("ADNative").stream().filter(m -> m.startsWith("status")).toList());

        AdInfo restored = new AdInfo();
        // A JSON holding only sid, or nothing at all, is rejected; the ad's own params restore
        // status 8 and sid s1.
        assertFalse(restored.restoreFromJson("{\"sid\":\"s2\"}"));
        assertFalse(restored.restoreFromJson("{}"));
        assertTrue(restored.restoreFromJson(new JSONObject(ad.getParams()).toString()));
        assertEquals(8, restored.getStatusCode());
        assertEquals("s1", restored.getSid());
    }

    @Test
    public void splashEventReport() {
        // Splash config p1 maps to sdk sp, agent tt and code c9, which together name the
        // tt_c9_duration key.
        AdSdkHolder.getInstance().getSplashPlatform(null).configs.put("p1", new SplashPlatform.SplashConfig("sp", "tt", "c9"));
        AdInfo.reportEvent("p1", AdInfo.AdStatus.DEFAULT, "splash");
        // 3000 ms after the DEFAULT event, both load success and load failure report that
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        AdInfo.reportEvent("p1", AdInfo.AdStatus.LOADSUCC, "splash");
        AdInfo.reportEvent("p1", AdInfo.AdStatus.LOADFAIL, "splash");
        AdInfo.reportEvent("p1", AdInfo.AdStatus.SHOW, "splash");
        AdInfo.reportEvent("p1", AdInfo.AdStatus.CLICKED, "splash");
        AdInfo.reportEvent("p1", AdInfo.AdStatus.CLOSE, "splash");
        List<String> events = sdk("TrackManager");
        // The six statuses map in order onto six track events and six report calls.
        assertEquals(6, events.size());
        assertTrue(events.get(0).startsWith("dnwx_load_ad "));
        assertTrue(events.get(1).startsWith("dnwx_loaded_ad ") && events.get(1).contains("tt_c9_duration=3000"));
        assertTrue(events.get(2).startsWith("dnwx_load_fail ") && events.get(2).contains("tt_c9_duration=3000"));
        assertTrue(events.get(3).startsWith("dnwx_self_ad "));
        assertTrue(events.get(4).startsWith("dnwx_ad "));
        assertTrue(events.get(5).startsWith("dnwx_clicked_ad "));
        assertEquals(List.of("sp report", "sp reportSuccess", "sp reportFail", "sp selfShow", "sp show", "sp clicked"), sdk("ReportTask"));
    }

    @Test
    public void appInfoFromJson() {
        AppInfo info = new AppInfo();
        assertTrue(info.loadJson("{\"appid\":\"a1\",\"name\":\"Weather\"}"));
        // A JSON without appid is rejected and leaves the earlier values, so the name stays
        // Weather.
        assertFalse(info.loadJson("{\"name\":\"Other\"}"));
        assertFalse(info.loadJson("{}"));
        assertEquals("a1", info.getAppId());
        assertEquals("Weather", info.getName());
    }
}
