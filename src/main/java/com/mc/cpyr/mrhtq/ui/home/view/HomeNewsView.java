package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;

/** A news slot between the weather cards: shows its holder's ad, nothing else. */
public class HomeNewsView extends HomeCardView {
    public HomeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
