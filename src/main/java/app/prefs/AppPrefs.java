package app.prefs;

import com.tencent.mmkv.MMKV;

/** The app's stored settings. */
public final class AppPrefs {
    private static final AppPrefs INSTANCE = new AppPrefs();
    private static final String WELCOME_ACCEPTED = "app:welcome:accept";

    private AppPrefs() {
    }

    public static AppPrefs get() {
        return INSTANCE;
    }

    /** When the user agreed in the welcome dialog (ms), 0 before. */
    public final long welcomeAcceptedTime() {
        return MMKV.defaultMMKV().decodeLong(WELCOME_ACCEPTED, 0L);
    }

    public final void setWelcomeAcceptedTime(long millis) {
        MMKV.defaultMMKV().encode(WELCOME_ACCEPTED, millis);
    }
}
