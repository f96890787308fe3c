package com.base.lib.core.util.data;

import com.tencent.mmkv.MMKV;

/** Whether the SDK's background work is switched off: a flag in the app's store, off by default. */
public final class DisabledRepository {
    public static final DisabledRepository INSTANCE = new DisabledRepository();

    private DisabledRepository() {
    }

    public final boolean readConfig() {
        return MMKV.defaultMMKV().decodeBool("sdk:disabled", false);
    }

    public final boolean isDisabled(boolean config) {
        return config;
    }
}
