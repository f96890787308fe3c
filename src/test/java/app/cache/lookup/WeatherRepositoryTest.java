/*
 * Robolectric tests for the WeatherRepository singleton and its four weather kinds: realtime,
 * hourly, minutely and fifteen days. Each fetch sets that kind's LiveData result and stores a
 * CacheRecord in MMKV, errors set an error result, and cached records younger than two minutes are
 * served without a request. Helpers map an index from 0 to 3 onto the repository's per-kind
 * methods, and drain runs the main looper until an Rx consumer finishes.
 */
package app.cache.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.base.common.core.state.result.DataResult;
import app.base.common.core.storage.kv.CacheRecord;
import common.util.json.JsonUtils;
import com.tencent.mmkv.MMKV;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.BaseTestConsumer;
import io.reactivex.rxjava3.observers.TestObserver;
import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    /**
     * Index-aligned with kind: KINDS gives the cache-key segment and PATHS the server path, so
     * fifteen days is cached as fifteendays but fetched from daily.
     */
    private static final String[] KINDS = {"realtime", "hourly", "minutely", "fifteendays"};
    private static final String[] PATHS = {"realtime", "hourly", "minutely", "daily"};
    private final WeatherRepository repo = WeatherRepository.INSTANCE;

    /** Runs the main looper until the consumer terminates (io work goes on meanwhile). */
    public static <C extends BaseTestConsumer<?, C>> C drain(C consumer) throws InterruptedException {
        // At most 400 waits of 25 ms, about 10 s, idling the looper between them; a final idle
        // delivers anything posted at the end. Returning C lets callers keep the concrete consumer
        // type.
        for (int i = 0; i < 400 && !consumer.await(25, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return consumer;
    }

    private Observable<Object> fetch(int kind, String lon, String lat, String adcode) {
        // Cast to Object so the four model types share one Observable type.
        return (kind == 0 ? repo.fetchRealtime(lon, lat, adcode) : kind == 1 ? repo.fetchHourly(lon, lat, adcode)
                : kind == 2 ? repo.fetchMinutely(lon, lat, adcode) : repo.fetchFifteenDays(lon, lat, adcode)).cast(Object.class);
    }

    private Observable<Object> fromCache(int kind, String adcode) {
        // The coordinates are fixed; only the adcode varies.
        return (kind == 0 ? repo.fetchRealtimeFromCache("120.13", "30.26", adcode) : kind == 1 ? repo.hourlyFromCache("120.13", "30.26", adcode)
                : kind == 2 ? repo.minutelyFromCache("120.13", "30.26", adcode) : repo.fifteenDaysFromCache("120.13", "30.26", adcode)).cast(Object.class);
    }

    private DataResult<?> state(int kind) {
        LiveData<? extends DataResult<?>> state = kind == 0 ? repo.realtimeLiveData() : kind == 1 ? repo.hourlyLiveData()
                : kind == 2 ? repo.minutelyLiveData() : repo.fifteenDaysLiveData();
        return state.getValue();
    }

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
    }

    @Test
    public void fetchesEachKindIntoItsStateAndCache() throws Exception {
        for (int kind = 0; kind < 4; kind++) {
            Object model = drain(fetch(kind, "120.13", "30.26", "330106").test()).assertComplete().values().get(0);
            assertTrue(KINDS[kind], state(kind).isSuccess());
            assertEquals(model, state(kind).getData());
            // Waits 200 ms before reading MMKV, so the stored record is checked after that delay.
            drain(Single.timer(200, TimeUnit.MILLISECONDS).test());
            // Keys read api:weather:<kind>:<adcode>, e.g. api:weather:hourly:330106, and the
            // record's last result is the model's JSON.
            String stored = MMKV.defaultMMKV().decodeString("api:weather:" + KINDS[kind] + ":330106", null);
            assertEquals(JsonUtils.toJson(model), JsonUtils.fromJson(stored, CacheRecord.class).getLastResult());
        }
        assertTrue(JsonUtils.toJson(repo.hourlyLiveData().getValue().getData()).contains("\"source\":\"stand-in\""));
        // The fifteen-day list holds exactly 15 days.
        assertEquals(15, repo.fifteenDaysLiveData().getValue().getData().list().size());
    }

    @Test
    public void errorsSetTheErrorResult() throws Exception {
        // HTTP 400 (unparsable coordinates), outer status "failed" (off the globe), inner status
        // "failed" (minutely outside China's coverage).
        String[][] failing = {{"east", "30"}, {"120", "95"}, {"2.35", "48.85"}, {"200", "30"}};
        for (int kind = 0; kind < 4; kind++) {
            // A good fetch comes first, so the error result replaces a success.
            drain(fetch(kind, "120.13", "30.26", "330106").test()).assertComplete();
            TestObserver<Object> failed = drain(fetch(kind, failing[kind][0], failing[kind][1], "1").test());
            // Realtime fails with an HTTP error, the other kinds with a RuntimeException.
            failed.assertError(kind == 0 ? retrofit2.HttpException.class : RuntimeException.class);
            assertTrue(KINDS[kind], state(kind).isError());
        }
    }

    @Test
    public void cacheYoungerThanTwoMinutesIsServedWithoutNetwork() throws Exception {
        for (int kind = 0; kind < 4; kind++) {
            String json = JsonUtils.toJson(drain(fetch(kind, "116.41", "39.93", "110101").test()).values().get(0));
            String key = "api:weather:" + KINDS[kind] + ":110101";
            int hits = StandInServers.hits("/v2/weather/" + PATHS[kind]);
            // 110 s and 120 s straddle the two-minute limit: the younger record is served with no
            // new request, while the 120 s one costs exactly one request.
            for (long age : new long[]{110_000, 120_000}) {
                // The record is stamped with the current time minus age.
                MMKV.defaultMMKV().encode(key, JsonUtils.toJson(new CacheRecord(key, json, 0, System.currentTimeMillis() - age, 0, 0)));
                // Clearing the states first means the success seen next comes from this call.
                repo.clearStates();
                Object served = drain(fromCache(kind, "110101").test()).assertComplete().values().get(0);
                assertTrue(KINDS[kind], state(kind).isSuccess());
                assertEquals(age == 120_000 ? hits + 1 : hits, StandInServers.hits("/v2/weather/" + PATHS[kind]));
                // Only the young record's payload must come back unchanged; the old one is fetched
                // again.
                if (age == 110_000) {
                    assertEquals(json, JsonUtils.toJson(served));
                }
            }
        }
        // An adcode with nothing cached still completes; after clearing, every kind but minutely
        // reads as an error.
        drain(fromCache(1, "none").test()).assertComplete();
        repo.clearStates();
        for (int kind = 0; kind < 4; kind++) {
            assertEquals(KINDS[kind], kind != 2, state(kind).isError());
        }
    }
}
