/*
 * Checks that WorkScheduler.INSTANCE turns each enqueue call into a unique WorkManager work with
 * the expected worker class, network constraint, backoff and initial delay, and that the alive
 * check runs AliveStHolder's callback. Both tests read the stored WorkSpec back through spec(),
 * which queries the work database on WorkManager's serial background executor, so the read runs
 * after the enqueues already queued there. await() polls a condition while draining the main
 * looper, because the alive-check work runs and finishes asynchronously. reset() restores the two
 * statics the tests change, so later tests start from their default values.
 */
package app.work.schedule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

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
    /**
     * Taken from the test Application; WorkScheduler enqueues into this same instance, so the
     * database reads in spec() see its work.
     */
    private final WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void reset() {
        // Statics outlive a test in the shared JVM: disabled left true would turn every later
        // enqueue into a no-op, and a leftover aliveSt callback would count runs from another
        // test.
        WorkScheduler.disabled = false;
        AliveStHolder.aliveSt = null;
    }

    /** The work under the unique name, read on WorkManager's serial thread, after the enqueues. */
    private WorkSpec spec(String name) throws Exception {
        // A FutureTask lets the query run on the executor thread while this thread blocks on get()
        // for its result.
        FutureTask<WorkSpec> read = new FutureTask<>(() -> {
            WorkSpecDao dao = workManager.getWorkDatabase().workSpecDao();
            List<WorkSpec.IdAndState> ids = dao.getWorkSpecIdAndStatesForName(name);
            // Only the first work under the name is read; null means nothing was enqueued under
            // it, which the disabled case asserts.
            return ids.isEmpty() ? null : dao.getWorkSpec(ids.get(0).id);
        });
        // The same serial executor processes the enqueue requests, so this read is ordered after
        // them and no sleep is needed before asserting.
        workManager.getWorkTaskExecutor().executeOnBackgroundThread(read);
        return read.get();
    }

    private interface Check {
        boolean done() throws Exception;
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds, idling the main looper each round
     * so posted callbacks run; the final assertTrue fails the test if the condition never held.
     */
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
        // While disabled is set, enqueueAnalyse must store nothing, so the lookup below returns
        // null.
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
        // Pairs each unique work name with the simple name of the worker class expected under it,
        // in the same order as the enqueues above.
        String[][] works = {{"sdk:st", "SdkAnalyseCommitWork"}, {"sdk:dog:ad", "SdkConfigDogWork"}, {"sdk:upt:ad", "SdkConfigUpdateWork"},
            {"sdk:app:alive", "AppAliveWork"}, {"sdk:mmc", "SdkMMCWork"}, {"sdk:ol:cfg", "OlCfgUpdateWork"}};
        for (String[] work : works) {
            WorkSpec spec = spec(work[0]);
            assertEquals("com.tz.gg.appproxy.wk." + work[1], spec.workerClassName);
            assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());
            assertEquals(BackoffPolicy.LINEAR, spec.backoffPolicy);
            // 15000 ms is the linear backoff delay, and 30000 ms is the 30 passed to every
            // enqueue, taken as seconds and stored in milliseconds.
            assertEquals(15000L, spec.backoffDelayDuration);
            assertEquals(30000L, spec.initialDelay);
        }
    }

    @Test
    public void aliveCheckRunsTheHolderCallbackAndSkipsWhileOneIsPending() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        AliveStHolder.aliveSt = context -> runs.incrementAndGet();
        // With a delay of 0 the work runs at once; the wait needs both a callback count of 1 and a
        // finished state, since the two are observed separately.
        WorkScheduler.INSTANCE.enqueueAliveCheck(0);
        await(() -> runs.get() == 1 && spec("sdk:da:alive").state.isFinished());
        // Unlike the works above, the alive check carries no network constraint.
        assertEquals(NetworkType.NOT_REQUIRED, spec("sdk:da:alive").constraints.getRequiredNetworkType());

        // A delay of 600 seconds, stored as 600000 ms, keeps this work pending so the next enqueue
        // finds it unfinished.
        WorkScheduler.INSTANCE.enqueueAliveCheck(600);
        await(() -> spec("sdk:da:alive").initialDelay == 600000L);
        String pending = spec("sdk:da:alive").id;
        // This enqueue must be skipped: it only logs "sdk:da:alive not finish" under the tag
        // "sdk", so the id stays the pending one and the callback count stays at 1.
        WorkScheduler.INSTANCE.enqueueAliveCheck(0);
        await(() -> ShadowLog.getLogsForTag("sdk").stream().anyMatch(log -> log.msg.equals("sdk:da:alive not finish")));
        assertEquals(pending, spec("sdk:da:alive").id);
        assertEquals(1, runs.get());
    }
}
