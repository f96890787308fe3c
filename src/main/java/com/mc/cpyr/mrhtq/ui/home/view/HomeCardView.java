package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.cpyr.mrhtq.R;
import com.mc.cpyr.weather.model.home.HomeItemHolder;

import org.jetbrains.anko.AnkoKt;

/** A home card: an optional ad slot on top, then its data as lines of plain text in {@link #content}. */
public class HomeCardView extends LinearLayout {
    protected final LinearLayout content;

    public HomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad / 2, pad, pad / 2);
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        addView(content);
    }

    protected final int dp(int value) {
        return AnkoKt.dip(getContext(), value);
    }

    /** Shows the holder's slot above the card's data. */
    public final void bindItem(HomeItemHolder holder) {
        View slot = holder.getView();
        if (slot.getParent() != null) {
            ((ViewGroup) slot.getParent()).removeView(slot);
        }
        addView(slot, 0);
    }

    /** Starts the card over: its background and no data lines. */
    protected final void reset() {
        setBackgroundResource(R.color.mrhtq_card_bg);
        content.removeAllViews();
    }

    protected final TextView line(ViewGroup parent, CharSequence text, float sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        parent.addView(view);
        return view;
    }
}
