/*
 * One shared accessor that reads and writes the two menu texts in MMKV's default store under fixed
 * keys.
 */
package app.wifi.core.base.cache;

import com.tencent.mmkv.MMKV;

/** The wifi home's menus as stored JSON text ("" when none). */
public final class MenuCache {
    private static final MenuCache INSTANCE = new MenuCache();
    /**
     * Changing these keys makes menus stored earlier unreadable.
     */
    private static final String HOME = "wifi:menu:home";
    private static final String BUSINESS = "wifi:menu:business";

    private MenuCache() {
    }

    public static MenuCache getInstance() {
        return INSTANCE;
    }

    public final String getHomeMenuText() {
        // Returns the empty string when nothing has been saved yet; MMKV must be initialized
        // before the first call.
        return MMKV.defaultMMKV().decodeString(HOME, "");
    }

    public final String getBusinessMenuText() {
        return MMKV.defaultMMKV().decodeString(BUSINESS, "");
    }

    public final void saveHomeMenuText(String text) {
        // Overwrites any earlier text under the same key.
        MMKV.defaultMMKV().encode(HOME, text);
    }

    public final void saveBusinessMenuText(String text) {
        MMKV.defaultMMKV().encode(BUSINESS, text);
    }
}
