package com.app.home.data;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

/**
 * The three content blocks of the video and news tabs, read from the app's key-value store (off
 * unless set there); each refusal records the content code (4 video, 13 news) under its own key.
 */
public final class TabGuard {
    public static boolean isEnabledFor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return MMKV.defaultMMKV().decodeBool("tab_guard_event", false);
    }

    public static void recordEvent(int code) {
        MMKV.defaultMMKV().encode("tab_guard_event_code", code);
    }

    public static boolean isVersionLocked() {
        return MMKV.defaultMMKV().decodeBool("tab_guard_version", false);
    }

    public static void recordVersion(int code) {
        MMKV.defaultMMKV().encode("tab_guard_version_code", code);
    }

    public static boolean isTabLocked() {
        return MMKV.defaultMMKV().decodeBool("tab_guard_tab", false);
    }

    public static void recordTab(int code) {
        MMKV.defaultMMKV().encode("tab_guard_tab_code", code);
    }
}
