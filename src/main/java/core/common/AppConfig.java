package core.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.base.lib.core.app.context.ProxyWorks;

/** The app's configuration, given by the build as the application's manifest meta-data. */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public final WelcomeConfig welcomeConfig() {
        return new WelcomeConfig(meta("WELCOME_STYLE"));
    }

    public final String channel() {
        String channel = meta("CHANNEL");
        return channel == null ? "" : channel;
    }

    /** The meta-data value under key as a string (aapt keeps a number as one), null when absent. */
    public final String meta(String key) {
        Context context = ProxyWorks.INSTANCE.getContext();
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
