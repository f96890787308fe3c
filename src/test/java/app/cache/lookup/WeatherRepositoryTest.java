package app.cache.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.base.common.core.storage.kv.CacheRecord;
import app.weather.core.feature.data.model.HourlyWeather;
import app.weather.core.feature.data.model.RealtimeWeather;
import common.util.json.JsonUtils;
import com.tencent.mmkv.MMKV;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.BaseTestConsumer;
import io.reactivex.rxjava3.observers.TestObserver;
import standin.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    private static final String HANGZHOU = "330106";
    private final WeatherRepository repo = WeatherRepository.INSTANCE;

    /** Runs the main looper until the consumer terminates (io work goes on meanwhile). */
    public static <C extends BaseTestConsumer<?, C>> C drain(C consumer) throws InterruptedException {
        for (int i = 0; i < 400 && !consumer.await(25, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return consumer;
    }

    private static <T> TestObserver<T> run(Observable<T> source) throws InterruptedException {
        return drain(source.test());
    }

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        repo.clearStates();
    }

    @Test
    public void fetchesEachKindIntoItsStateAndCache() throws Exception {
        Observable<?>[] fetches = {repo.fetchRealtime("120.13", "30.26", HANGZHOU), repo.fetchHourly("120.13", "30.26", HANGZHOU),
                repo.fetchMinutely("120.13", "30.26", HANGZHOU), repo.fetchFifteenDays("120.13", "30.26", HANGZHOU)};
        Object[] states = {repo.realtimeLiveData(), repo.hourlyLiveData(), repo.minutelyLiveData(), repo.fifteenDaysLiveData()};
        String[] kinds = {"realtime", "hourly", "minutely", "fifteendays"};
        for (int i = 0; i < 4; i++) {
            Object model = run(fetches[i]).assertComplete().values().get(0);
            app.base.common.core.state.result.DataResult<?> state =
                    ((androidx.lifecycle.LiveData<app.base.common.core.state.result.DataResult<?>>) states[i]).getValue();
            assertTrue(kinds[i], state.isSuccess());
            assertEquals(model, state.getData());
            drain(io.reactivex.rxjava3.core.Single.timer(200, TimeUnit.MILLISECONDS).test());
            String stored = MMKV.defaultMMKV().decodeString("api:weather:" + kinds[i] + ":" + HANGZHOU, null);
            assertEquals(JsonUtils.toJson(model), JsonUtils.fromJson(stored, CacheRecord.class).getLastResult());
        }
        assertEquals("stand-in", ((HourlyWeather) repo.hourlyLiveData().getValue().getData()).getSource());
        assertEquals(24, repo.hourlyLiveData().getValue().getData().list().size());
        assertEquals(15, repo.fifteenDaysLiveData().getValue().getData().list().size());
    }

    @Test
    public void errorsSetTheErrorResult() throws Exception {
        // HTTP error (400 for unparsable coordinates), outer status "failed" (off the globe),
        // inner status "failed" (minutely outside China's coverage).
        run(repo.fetchRealtime("east", "30", HANGZHOU)).assertError(retrofit2.HttpException.class);
        assertTrue(repo.realtimeLiveData().getValue().isError());
        run(repo.fetchHourly("120", "95", HANGZHOU)).assertError(RuntimeException.class);
        assertTrue(repo.hourlyLiveData().getValue().isError());
        run(repo.fetchFifteenDays("200", "30", HANGZHOU)).assertError(RuntimeException.class);
        assertTrue(repo.fifteenDaysLiveData().getValue().isError());
        run(repo.fetchMinutely("120.13", "30.26", HANGZHOU)).assertComplete();
        run(repo.fetchMinutely("2.35", "48.85", "75056")).assertError(RuntimeException.class);
        assertTrue(repo.minutelyLiveData().getValue().isError());
    }

    @Test
    public void cacheYoungerThanTwoMinutesIsServedWithoutNetwork() throws Exception {
        RealtimeWeather fetched = run(repo.fetchRealtime("116.41", "39.93", "110101")).values().get(0);
        int hits = StandInServers.hits("/v2/weather/realtime");
        String json = JsonUtils.toJson(fetched);
        String key = "api:weather:realtime:110101";

        MMKV.defaultMMKV().encode(key, JsonUtils.toJson(new CacheRecord(key, json, 0, System.currentTimeMillis() - 110_000, 0, 0)));
        repo.clearStates();
        RealtimeWeather cached = run(repo.fetchRealtimeFromCache("116.41", "39.93", "110101")).values().get(0);
        assertEquals(json, JsonUtils.toJson(cached));
        assertTrue(repo.realtimeLiveData().getValue().isSuccess());
        assertEquals(hits, StandInServers.hits("/v2/weather/realtime"));

        MMKV.defaultMMKV().encode(key, JsonUtils.toJson(new CacheRecord(key, json, 0, System.currentTimeMillis() - 120_000, 0, 0)));
        assertNotNull(run(repo.fetchRealtimeFromCache("116.41", "39.93", "110101")).values().get(0));
        assertEquals(hits + 1, StandInServers.hits("/v2/weather/realtime"));

        // No record: the other kinds fetch too.
        int hourly = StandInServers.hits("/v2/weather/hourly");
        run(repo.hourlyFromCache("116.41", "39.93", "110101")).assertComplete();
        run(repo.minutelyFromCache("116.41", "39.93", "110101")).assertComplete();
        run(repo.fifteenDaysFromCache("116.41", "39.93", "110101")).assertComplete();
        assertEquals(hourly + 1, StandInServers.hits("/v2/weather/hourly"));

        repo.clearStates();
        assertTrue(repo.realtimeLiveData().getValue().isError());
        assertTrue(repo.hourlyLiveData().getValue().isError());
        assertTrue(repo.fifteenDaysLiveData().getValue().isError());
        assertTrue(repo.minutelyLiveData().getValue().isSuccess());
    }
}
