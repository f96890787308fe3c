package com.lib.kit.core.app;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/** Starts the home page: runs {@code done} on the main thread once the page is up, while it is still added. */
public final class HomePresenter {
    private final Fragment fragment;

    public HomePresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void loadHome(Runnable done) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                done.run();
            }
        });
    }
}
