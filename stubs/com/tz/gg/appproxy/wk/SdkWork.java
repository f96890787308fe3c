package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.sdk.proxy.core.AppLog;

/** Stand-in for the app proxy SDK's background works (their server side is not here): each logs its run and succeeds. */
public abstract class SdkWork extends Worker {
    protected SdkWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        AppLog.INSTANCE.getLogger().log("work " + getClass().getSimpleName());
        return Result.success();
    }
}
