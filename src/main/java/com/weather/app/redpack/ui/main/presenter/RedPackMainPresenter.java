package com.weather.app.redpack.ui.main.presenter;

import com.weather.app.data.model.RedPackState;

/** The red pack's main view: what the state means for it. */
public final class RedPackMainPresenter extends RedPackStatePresenter {

    @Override
    protected int textOf(RedPackState state) {
        return state.getMainText();
    }
}
