package com.weather.app.redpack.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/** Creates the red pack view model with its no-arg constructor. */
public final class RedPackViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
