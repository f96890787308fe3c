package com.sdk.proxy.concurrent;

import java.util.concurrent.Executor;

import io.reactivex.rxjava3.core.Scheduler;

/** Stand-in for the proxy SDK's executor: runs each task on an RxJava scheduler. */
public final class SchedulerExecutor implements Executor {
    private final Scheduler scheduler;

    public SchedulerExecutor(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable command) {
        scheduler.scheduleDirect(command);
    }
}
