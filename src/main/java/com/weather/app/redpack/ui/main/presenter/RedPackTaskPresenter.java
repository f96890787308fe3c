package com.weather.app.redpack.ui.main.presenter;

import com.weather.app.data.model.RedPackState;

/** The red pack's task view: what the state means for it. */
public final class RedPackTaskPresenter extends RedPackStatePresenter {

    @Override
    protected int textOf(RedPackState state) {
        return state.getTaskText();
    }
}
