/*
 * Runs once WorkManager's lookup of the "sdk:da:alive" unique work completes, and enqueues a fresh
 * delayed alive request only if no earlier one is still pending. Failures from the lookup are
 * rethrown unchecked on the executor thread.
 */
package app.work.schedule;

import com.tz.gg.appproxy.wk.AliveStWork;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;
import com.sdk.proxy.core.AppLog;

import kotlin.collections.CollectionsKt;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class AliveCheckTask implements Runnable {
    public final ListenableFuture<List<WorkInfo>> future;
    public final long futureDelay;
    public final WorkManager workManager;

    public AliveCheckTask(ListenableFuture<List<WorkInfo>> future, long delaySeconds, WorkManager workManager) {
        this.future = future;
        this.futureDelay = delaySeconds;
        this.workManager = workManager;
    }

    @Override
    public void run() {
        try {
            WorkInfo workInfo = null;
            // The task is registered as the future's listener, so get returns without waiting.
            List<WorkInfo> list = this.future.get();
            if (list != null) {
                workInfo = CollectionsKt.firstOrNull(list);
            }
            // A previous alive report that is still pending is left alone.
            if (workInfo != null && !workInfo.getState().isFinished()) {
                AppLog.INSTANCE.getLogger().info("sdk:da:alive not finish");
                return;
            }
            // setConstraints here replaces the network constraint that withDelay added, so this
            // request keeps the backoff and delay but may run without a connection.
            WorkRequest request = WorkScheduler.INSTANCE.withDelay(new OneTimeWorkRequest.Builder(AliveStWork.class), this.futureDelay).setConstraints(Constraints.NONE).build();
            this.workManager.enqueueUniqueWork("sdk:da:alive", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) request);
            AppLog.INSTANCE.getLogger().log("enqueue aliveRep [" + this.futureDelay + "s]");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased, the cast does nothing, so the original throwable, checked or not,
        // propagates unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
