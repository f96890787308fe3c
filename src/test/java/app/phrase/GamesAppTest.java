/*
 * Robolectric tests for games code that runs inside the started application: navigator broadcasts
 * and routing, tracker event logging, and the MMKV-backed stores for phrase, lottery, mirorio,
 * coin and user data. Broadcasts and route launches are only delivered once the main looper is
 * idled, so every send is followed by an idle before its assertion. Persistence is proved by
 * reading back through a new store object or straight from MMKV's default instance, so the values
 * cannot be sitting in a field of the object that wrote them.
 */
package app.phrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.lottery.model.LotteryInfo;
import app.lottery.repository.LotteryRepository;
import app.main.common.data.stats.EventReporter;
import app.main.common.data.stats.UserStore;
import app.mirorio.config.MirorioConfig;
import app.mirorio.entity.MirorioEntity;
import app.phrase.data.EventTracker;
import app.phrase.data.PhraseStore;
import app.phrase.nav.PhraseNavigator;
import app.wallet.slider.CoinSlider;
import common.util.json.JsonUtils;

/** The games jobs that need the app's start (context, MMKV, ARouter). */
@RunWith(RobolectricTestRunner.class)
public class GamesAppTest {

    @Test
    public void navigatorSendsEachActionAndAsksForTheMirorioPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        // The filter takes the four actions in the same order the navigator is called below, so
        // one list comparison checks that each open call sends exactly its own action and that the
        // sends arrive in call order.
        List<String> actions = Arrays.asList("m_action_wallpaper", "m_action_phrase", "m_action_cornucopia", "m_action_lottery");
        actions.forEach(filter::addAction);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
        PhraseNavigator.INSTANCE.openWallpaper();
        PhraseNavigator.INSTANCE.openPhrase();
        PhraseNavigator.INSTANCE.openCornucopia();
        PhraseNavigator.INSTANCE.openLottery();
        // LocalBroadcastManager delivers through the main looper, so without this idle the
        // received list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(actions, received);

        // The page is not part of this code: a plain activity stands behind its route here.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/mirorio/pages/main",
                RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/mirorio/pages/main", "mirorio", null, -1, Integer.MIN_VALUE)));
        // openMirorio resolves through ARouter, and the group added just above answers for this
        // path, so the launched intent must name the class that the RouteMeta points to.
        PhraseNavigator.INSTANCE.openMirorio();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyTrackerMethodLogsItsLiteralThroughTheSink() throws Exception {
        for (Object tracker : new Object[]{EventTracker.INSTANCE, EventReporter.instance}) {
            Class<?> type = tracker.getClass();
            // The tracker's own source file is located from its class name, resolved against the
            // parent of the working directory, so the test only finds it when it runs one level
            // below the module root.
            String source = new String(Files.readAllBytes(Paths.get("../src/main/java/" + type.getName().replace('.', '/') + ".java")), "UTF-8");
            // Matches no-argument void methods whose body, up to the first closing brace, ends in
            // logEvent with one string literal. Group 1 is the method name and group 2 the
            // literal: for example, a body logEvent("x_show") inside void onShow() gives onShow
            // and x_show.
            Matcher m = Pattern.compile("void (\\w+)\\(\\) \\{[^}]*?logEvent\\(\"([^\"]+)\"\\);\\s*}").matcher(source);
            int methods = 0;
            while (m.find()) {
                // Cleared before each call so the assertion below sees only the log lines from
                // this one method.
                ShadowLog.reset();
                type.getMethod(m.group(1)).invoke(tracker);
                // The start registered the SDK's event sink, which logs each event under "event".
                assertEquals(m.group(1), Collections.singletonList("ev: " + m.group(2)),
                        ShadowLog.getLogsForTag("event").stream().map(item -> item.msg).collect(Collectors.toList()));
                methods++;
            }
            // The matched count must equal every method the class declares, so any declared method
            // with another shape fails the test, not only a method whose literal is wrong.
            assertEquals(type.getDeclaredMethods().length, methods);
        }
    }

    @Test
    public void phraseSettingsSurviveANewStore() {
        PhraseStore store = new PhraseStore();
        // A store with nothing saved returns an empty string rather than null.
        assertEquals("", store.getDayConfig());
        store.setDayConfig("{\"day\":1}");
        store.setTotalConfig("{\"total\":9}");
        store.setPhraseStepNum(3);
        store.setLotteryStepNum(4);
        store.setHasAccount(true);
        // A second store reads the first one's values back, so they live in MMKV and not in the
        // object.
        PhraseStore fresh = new PhraseStore();
        assertEquals("{\"day\":1}", fresh.getDayConfig());
        assertEquals("{\"total\":9}", fresh.getTotalConfig());
        // The step counts and the account flag are read under their raw keys, which pins the key
        // names as well as the values.
        MMKV mmkv = MMKV.defaultMMKV();
        assertEquals(3, mmkv.decodeInt("app:step:phrase:num", 0));
        assertEquals(4, mmkv.decodeInt("app:step:lottery:num", 0));
        assertTrue(mmkv.decodeBool("app:has:account", false));
    }

    @Test
    public void lotteryDataIsSavedAndLoadedBack() {
        LotteryRepository repository = new LotteryRepository();
        // blockingGet waits on the Single; before any save the loaded data is an empty string.
        assertEquals("", repository.loadData().blockingGet());
        LotteryInfo info = new LotteryInfo(true, 30, 12, 1700000000000L, Arrays.asList(new LotteryInfo.LotteryItem(50, 1, 3, true)));
        // Blocking on the save makes sure the write has finished before the load; the JSON round
        // trip must give back an object equal to the original.
        repository.saveData(JsonUtils.toJson(info)).blockingGet();
        assertEquals(info, JsonUtils.fromJson(repository.loadData().blockingGet(), LotteryInfo.class));
    }

    @Test
    public void mirorioEntityIsStoredAndObservedBack() {
        MirorioConfig config = new MirorioConfig();
        MirorioEntity entity = config.observeEntity("mirorio").blockingGet();
        // With nothing stored under the key, observing yields the default entity, 50 and true.
        assertEquals(new MirorioEntity(50, true), entity);
        entity.setResidue(7);
        entity.switchOn = false;
        // Blocking on the store guarantees that the next observe reads the updated entity.
        config.storeEntity("mirorio", entity).blockingGet();
        MirorioEntity back = config.observeEntity("mirorio").blockingGet();
        assertEquals(entity, back);
        // reset brings the first value back to 50 but keeps switchOn false, so it does not restore
        // the default of true.
        back.reset();
        assertEquals(new MirorioEntity(50, false), back);
    }

    @Test
    public void coinSliderStartsAt888AndAddsToStateAndComponent() {
        CoinSlider slider = new CoinSlider();
        // A delta of zero demands exactly 8.88 with no float drift from the start value.
        assertEquals(8.88f, slider.getValueState().getValue(), 0f);
        assertEquals("8.880", slider.getFormattedValue());
        assertEquals(0, slider.getLevel());
        // The result is random, so only its range is checked: 12.87 to 14.89 inclusive.
        float next = slider.getNextValue(false);
        assertTrue(next >= 12.87f && next <= 14.89f);
        // Adding 40 to 8.88 gives 48.88, which must show in the formatted string (three decimals),
        // the plain value and level 1 alike.
        slider.addValue(40f);
        assertEquals("48.880", slider.getFormattedValue());
        assertEquals(48.88f, slider.getValue(), 0.001f);
        assertEquals(1, slider.getLevel());
        assertTrue(slider.isActive());
        // A further 45 takes the value to 93.88, at which point the slider reports itself
        // inactive.
        slider.addValue(45f);
        assertTrue(!slider.isActive());
    }

    @Test
    public void newUserTimeIsZeroUntilWritten() {
        // Returns 0 while the key is absent, then the raw MMKV write shows through to a fresh
        // store.
        assertEquals(0L, new UserStore().getNewUserTime());
        MMKV.defaultMMKV().encode("app:new:user", 1700000000000L);
        assertEquals(1700000000000L, new UserStore().getNewUserTime());
    }
}
