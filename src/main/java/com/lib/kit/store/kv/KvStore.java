package com.lib.kit.store.kv;

import com.tencent.mmkv.MMKV;

/** Small flags kept in the app's key-value store. */
public final class KvStore {
    private KvStore() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
