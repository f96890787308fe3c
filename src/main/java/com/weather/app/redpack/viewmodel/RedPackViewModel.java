package com.weather.app.redpack.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weather.app.data.model.RedPackState;

/** The red pack page's state, shared by everything on the hosting activity. */
public final class RedPackViewModel extends ViewModel {
    private final MutableLiveData<RedPackState> state = new MutableLiveData<>(RedPackState.NORMAL);

    public final MutableLiveData<RedPackState> getState() {
        return state;
    }
}
