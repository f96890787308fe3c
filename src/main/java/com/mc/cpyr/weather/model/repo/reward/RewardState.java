package com.mc.cpyr.weather.model.repo.reward;

import com.lib.kit.store.kv.KvStore;

/** Whether the reward entries (red icon, award view) are hidden: a stored flag, shown by default. */
public final class RewardState {
    public static final String KEY_HIDDEN = "reward:hidden";

    private RewardState() {
    }

    public static boolean isHidden() {
        return KvStore.getBoolean(KEY_HIDDEN, false);
    }
}
