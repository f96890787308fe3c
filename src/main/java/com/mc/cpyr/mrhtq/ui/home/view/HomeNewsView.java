package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mc.cpyr.weather.model.home.HomeItemHolder;

/** A news slot between the weather cards: shows its holder's ad, nothing else. */
public class HomeNewsView extends HomeCardView {
    public HomeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindItem(HomeItemHolder holder) {
        bindSlot(holder);
    }
}
