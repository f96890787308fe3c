/*
 * Schedules background jobs as one-time WorkManager requests, each under a fixed unique name with
 * REPLACE, so a new call swaps out a pending job of the same name. Every request passes through
 * withDelay for a connected-network constraint, linear 15-second backoff and an optional start
 * delay. A static disabled flag, loaded by refreshDisabledFlag and false until then, turns each
 * enqueue method into a no-op. The alive check alone is asynchronous: it defers its decision to
 * AliveCheckTask until the existing work's state is known. Static helpers format times.
 */
package app.work.schedule;

import android.content.Context;

import com.tz.gg.appproxy.wk.AppAliveWork;
import com.tz.gg.appproxy.wk.OlCfgUpdateWork;
import com.tz.gg.appproxy.wk.SdkAnalyseCommitWork;
import com.tz.gg.appproxy.wk.SdkConfigDogWork;
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork;
import com.tz.gg.appproxy.wk.SdkMMCWork;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.base.lib.core.app.context.ProxyWorks;
import com.base.lib.core.util.data.DisabledRepository;
import com.google.common.util.concurrent.ListenableFuture;
import com.sdk.proxy.concurrent.SchedulerExecutor;
import com.sdk.proxy.core.AppLog;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class WorkScheduler {
    public static final WorkScheduler INSTANCE = new WorkScheduler();
    /**
     * Checked at the start of each enqueue method; work already enqueued keeps running when it
     * turns true.
     */
    public static boolean disabled;

    /**
     * MONTH is zero-based, hence the +1. No part is zero-padded.
     */
    public static final String formatCalendar(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    public static final String formatHms(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        // Integer division truncates and nothing is zero-padded: 3,725,000 ms gives 3725 s, 62 min
        // and 1 h, so "1:2:5".
        return hours + ":" + (minutes - 60 * hours) + ":" + (seconds - 60 * minutes);
    }

    public final OneTimeWorkRequest.Builder withDelay(OneTimeWorkRequest.Builder builder, long delaySeconds) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        builder.setConstraints(constraints);
        // LINEAR backoff grows the retry wait by 15 seconds per attempt (15, 30, 45 s) whenever a
        // worker asks to retry.
        builder.setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS);
        // Zero or negative delays let the request run as soon as its constraints allow. The same
        // builder is modified and returned, so later setters such as setConstraints override these
        // settings.
        if (delaySeconds > 0) {
            builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
        }
        return builder;
    }

    public final void enqueueAliveCheck(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        // Fetching the current state first lets AliveCheckTask skip enqueueing while a previous
        // alive request is unfinished, instead of replacing it as the other methods do.
        ListenableFuture<List<WorkInfo>> future = workManager.getWorkInfosForUniqueWork("sdk:da:alive");
        AliveCheckTask aliveCheckTask = new AliveCheckTask(future, delaySeconds, workManager);
        Scheduler io = Schedulers.io();
        // The task runs on the RxJava io scheduler once the lookup completes; the disabled flag is
        // checked only now, not when the task runs.
        future.addListener(aliveCheckTask, new SchedulerExecutor(io));
    }

    public final void enqueueAnalyse(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkRequest request = withDelay(new OneTimeWorkRequest.Builder(SdkAnalyseCommitWork.class), delaySeconds).build();
        OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
        // REPLACE cancels any unfinished work named "sdk:st" and enqueues this one, so repeated
        // calls restart the delay rather than stacking jobs.
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:st", ExistingWorkPolicy.REPLACE, oneTimeRequest);
        AppLog.INSTANCE.getLogger().info("enqueue analyse [" + delaySeconds + "s]");
    }

    public final void enqueueConfigDog(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkRequest request = withDelay(new OneTimeWorkRequest.Builder(SdkConfigDogWork.class), delaySeconds).build();
        OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:dog:ad", ExistingWorkPolicy.REPLACE, oneTimeRequest);
        AppLog.INSTANCE.getLogger().log("enqueue config dog [" + delaySeconds + "s]");
    }

    public final void enqueueConfigUpdate(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkRequest request = withDelay(new OneTimeWorkRequest.Builder(SdkConfigUpdateWork.class), delaySeconds).build();
        OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:upt:ad", ExistingWorkPolicy.REPLACE, oneTimeRequest);
        AppLog.INSTANCE.getLogger().info("enqueue config update [" + delaySeconds + "s]");
    }

    public final void enqueueDailyAlive(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        WorkRequest request = withDelay(new OneTimeWorkRequest.Builder(AppAliveWork.class), delaySeconds).build();
        OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
        workManager.enqueueUniqueWork("sdk:app:alive", ExistingWorkPolicy.REPLACE, oneTimeRequest);
        AppLog.INSTANCE.getLogger().log("enqueue daily alive [" + delaySeconds + "s]");
    }

    public final void enqueueMmcUpdate(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        WorkRequest request = withDelay(new OneTimeWorkRequest.Builder(SdkMMCWork.class), delaySeconds).build();
        OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
        workManager.enqueueUniqueWork("sdk:mmc", ExistingWorkPolicy.REPLACE, oneTimeRequest);
        AppLog.INSTANCE.getLogger().log("enqueue mmc update [" + delaySeconds + "s]");
    }

    public final void enqueueOlCfg(long delaySeconds) {
        if (disabled) {
            return;
        }
        WorkRequest request = withDelay(new OneTimeWorkRequest.Builder(OlCfgUpdateWork.class), delaySeconds).build();
        OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:ol:cfg", ExistingWorkPolicy.REPLACE, oneTimeRequest);
        AppLog.INSTANCE.getLogger().log("enqueue olcfg [" + delaySeconds + "s]");
    }

    public final Context getContext() {
        return ProxyWorks.INSTANCE.getContext();
    }

    public final void refreshDisabledFlag() {
        DisabledRepository disabledRepository = DisabledRepository.INSTANCE;
        // Reads the stored config and caches the verdict; call it before enqueueing, since the
        // flag defaults to false.
        disabled = disabledRepository.isDisabled(disabledRepository.readConfig());
    }

    public static final int secondsUntil(int second) {
        int distance = Math.abs(second - Calendar.getInstance().get(Calendar.SECOND));
        // Returns the absolute gap between the target and the current clock second, or the target
        // itself when they match. For a target of 30, second 45 gives 15 and second 30 gives 30.
        return distance <= 0 ? second : distance;
    }
}
