package app.work.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.tz.gg.appproxy.wk.AliveStWork;
import com.tz.gg.appproxy.wk.AppAliveWork;
import com.tz.gg.appproxy.wk.OlCfgUpdateWork;
import com.tz.gg.appproxy.wk.SdkAnalyseCommitWork;
import com.tz.gg.appproxy.wk.SdkConfigDogWork;
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork;
import com.tz.gg.appproxy.wk.SdkMMCWork;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {
    private final WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        WorkScheduler.disabled = false;
        AliveStHolder.aliveSt = null;
    }

    /** The newest work under the unique name, read on WorkManager's own serial thread (after earlier enqueues). */
    private WorkSpec spec(String name) throws Exception {
        FutureTask<WorkSpec> read = new FutureTask<>(() -> {
            List<WorkSpec.IdAndState> ids = workManager.getWorkDatabase().workSpecDao().getWorkSpecIdAndStatesForName(name);
            return ids.isEmpty() ? null : workManager.getWorkDatabase().workSpecDao().getWorkSpec(ids.get(ids.size() - 1).id);
        });
        workManager.getWorkTaskExecutor().executeOnBackgroundThread(read);
        return read.get();
    }

    private interface Check {
        boolean done() throws Exception;
    }

    private static void await(Check check) throws Exception {
        for (int i = 0; i < 200 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(check.done());
    }

    @Test
    public void eachEnqueueAddsItsUniqueWorkWithNetworkBackoffAndDelayUnlessDisabled() throws Exception {
        WorkScheduler scheduler = WorkScheduler.INSTANCE;
        WorkScheduler.disabled = true;
        scheduler.enqueueAnalyse(30);
        assertNull(spec("sdk:st"));
        WorkScheduler.disabled = false;
        scheduler.enqueueAnalyse(30);
        scheduler.enqueueConfigDog(30);
        scheduler.enqueueConfigUpdate(30);
        scheduler.enqueueDailyAlive(30);
        scheduler.enqueueMmcUpdate(30);
        scheduler.enqueueOlCfg(30);
        Object[][] works = {{"sdk:st", SdkAnalyseCommitWork.class}, {"sdk:dog:ad", SdkConfigDogWork.class},
            {"sdk:upt:ad", SdkConfigUpdateWork.class}, {"sdk:app:alive", AppAliveWork.class}, {"sdk:mmc", SdkMMCWork.class},
            {"sdk:ol:cfg", OlCfgUpdateWork.class}};
        for (Object[] work : works) {
            WorkSpec spec = spec((String) work[0]);
            assertEquals(((Class<?>) work[1]).getName(), spec.workerClassName);
            assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
            assertEquals(BackoffPolicy.LINEAR, spec.backoffPolicy);
            assertEquals(15000L, spec.backoffDelayDuration);
            assertEquals(30000L, spec.initialDelay);
        }
    }

    @Test
    public void aliveCheckRunsTheHolderCallbackAndSkipsWhileOneIsPending() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        AliveStHolder.aliveSt = context -> runs.incrementAndGet();
        WorkScheduler.INSTANCE.enqueueAliveCheck(0);
        await(() -> runs.get() == 1 && spec("sdk:da:alive").state.isFinished());
        assertEquals(AliveStWork.class.getName(), spec("sdk:da:alive").workerClassName);
        assertEquals(NetworkType.NOT_REQUIRED, spec("sdk:da:alive").constraints.getRequiredNetworkType());

        WorkScheduler.INSTANCE.enqueueAliveCheck(600);
        await(() -> spec("sdk:da:alive").initialDelay == 600000L);
        String pending = spec("sdk:da:alive").id;
        WorkScheduler.INSTANCE.enqueueAliveCheck(0);
        await(() -> ShadowLog.getLogsForTag("sdk").stream().anyMatch(log -> log.msg.equals("sdk:da:alive not finish")));
        assertEquals(pending, spec("sdk:da:alive").id);
        assertEquals(1, runs.get());
    }
}
