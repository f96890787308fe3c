package com.mc.cpyr.weather.model.home;

/** DEFAULT: the weather page shows; COVER: the news feed has reached the top and covers it. */
public enum ScrollState {
    DEFAULT,
    COVER
}
