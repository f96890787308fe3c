package com.base.lib.core.util.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Where the device's network facts are read: by default the active network's type name, "" offline. */
public final class DataSource {
    public static Provider provider = context -> {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        String type = info == null || !info.isConnected() ? null : info.getTypeName();
        return type == null ? "" : type;
    };

    private DataSource() {
    }

    public interface Provider {
        String read(Context context);
    }
}
