package com.mc.cpyr.mrhtq.viewmodel;

import androidx.lifecycle.ViewModelProvider;

/** Builds the app's view models through their no-argument constructors. */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
