package core.common;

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

    /** The meta-data value under key, null when absent. */
    public final String meta(String key) {
        Bundle data = ProxyWorks.INSTANCE.getContext().getApplicationInfo().metaData;
        return data == null ? null : data.getString(key);
    }
}
