package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.work.WorkerParameters;

/** Stand-in for the app proxy SDK's work of this name: logs its run and succeeds. */
public class SdkMMCWork extends SdkWork {
    public SdkMMCWork(Context context, WorkerParameters params) {
        super(context, params);
    }
}
