package com.mc.cpyr.weather.model.home;

/** Hears the home page's scroll position and its cover state changes. */
public abstract class ScrollListener {
    public void onScroll(int scrollX, int scrollY) {
    }

    public void onStateChanged(ScrollState state) {
    }
}
