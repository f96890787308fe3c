package app.main.core.config;

import com.tencent.mmkv.MMKV;

/** The switch that takes the news tab away, read from the app's key-value store (off unless set there). */
public final class AdtSwitch {
    public static final AdtSwitch INSTANCE = new AdtSwitch();

    private AdtSwitch() {
    }

    public final boolean isAdtOn() {
        return MMKV.defaultMMKV().decodeBool("adt_on", false);
    }
}
