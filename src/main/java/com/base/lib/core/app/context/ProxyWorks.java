package com.base.lib.core.app.context;

import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it. Set once by the app's
 * start.
 */
public final class ProxyWorks {
    public static final ProxyWorks INSTANCE = new ProxyWorks();
    private static Context context;

    private ProxyWorks() {
    }

    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        ProxyWorks.context = context.getApplicationContext();
    }
}
