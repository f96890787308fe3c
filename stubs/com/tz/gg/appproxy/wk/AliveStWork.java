package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.work.schedule.AliveStHolder;

/** Stand-in for the app proxy SDK's alive report work: runs the app's AliveStHolder callback. */
public class AliveStWork extends SdkWork {
    public AliveStWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Callback callback = AliveStHolder.INSTANCE.getAliveSt();
        if (callback != null) {
            callback.onAliveSt(getApplicationContext());
        }
        return super.doWork();
    }

    public interface Callback {
        void onAliveSt(Context context);
    }
}
