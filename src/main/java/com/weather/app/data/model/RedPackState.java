package com.weather.app.data.model;

import com.weather.app.redpack.R;

/** The red pack's state, with what the main card and the task line say in it. */
public enum RedPackState {
    NORMAL(R.string.redpack_main_normal, R.string.redpack_task_normal),
    COOLDOWN(R.string.redpack_main_cooldown, R.string.redpack_task_cooldown);

    private final int mainText;
    private final int taskText;

    RedPackState(int mainText, int taskText) {
        this.mainText = mainText;
        this.taskText = taskText;
    }

    public final int getMainText() {
        return mainText;
    }

    public final int getTaskText() {
        return taskText;
    }

    public final boolean isNormal() {
        return this == NORMAL;
    }
}
