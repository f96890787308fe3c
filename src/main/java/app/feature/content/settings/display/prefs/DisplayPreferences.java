package app.feature.content.settings.display.prefs;

import com.tencent.mmkv.MMKV;

/** Display settings of the news feed, kept in the app's key-value store. */
public final class DisplayPreferences {
    private static final DisplayPreferences INSTANCE = new DisplayPreferences();

    public static DisplayPreferences getInstance() {
        return INSTANCE;
    }

    /** 0 to 4 (small to extra-extra-large landing page text), 1 unless set. */
    public final int getLandingPageStyle() {
        return MMKV.defaultMMKV().decodeInt("landing_page_style", 1);
    }
}
