package com.mc.cpyr.mrhtq.location.prefs;

/** Keys of the home screen's stored flags. */
public final class PrefKeys {
    public static final String FIRST_FRESH_MAN = "home:first_fresh_man";

    private PrefKeys() {
    }
}
