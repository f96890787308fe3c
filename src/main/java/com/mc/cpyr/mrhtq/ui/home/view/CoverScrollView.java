/*
 * Forwards every scroll offset to its listener. It tracks a two-value state: COVER when enabled,
 * scrolled and at or past the news container's top, DEFAULT otherwise. The listener hears only
 * transitions, whether they come from scrolling or from setEnable.
 */
package com.mc.cpyr.mrhtq.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.mc.cpyr.mrhtq.R;
import com.mc.cpyr.weather.model.home.ScrollListener;
import com.mc.cpyr.weather.model.home.ScrollState;

/**
 * The home page's scroll view: reports every scroll, and COVER once the news container reaches the
 * top (DEFAULT when it leaves it, or while cover scrolling is off).
 */
public class CoverScrollView extends NestedScrollView {
    /**
     * False until setEnable(true), so the state stays DEFAULT until then.
     */
    private boolean enable;
    private ScrollListener listener;
    private ScrollState state = ScrollState.DEFAULT;

    public CoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
        // Re-checks at the current offset, so enabling or disabling takes effect without waiting
        // for a scroll.
        updateState(getScrollY());
    }

    public final void setOnScrollEventListener(ScrollListener listener) {
        this.listener = listener;
    }

    public final void scrollToTop() {
        scrollTo(0, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(l, t);
        }
        updateState(t);
    }

    /**
     * Sums getTop up the parent chain to this view, which gives the news container's offset inside
     * the scroll content. For example, a container at 300 inside a child at 0 gives 300, so
     * scrollY 300 means COVER and 299 means DEFAULT.
     */
    private void updateState(int scrollY) {
        View news = findViewById(R.id.mrhtq_home_news);
        int top = 0;
        for (View v = news; v != null && v != this; v = (View) v.getParent()) {
            top += v.getTop();
        }
        // scrollY > 0 keeps the view out of COVER at rest, even when the container sits at offset
        // 0.
        ScrollState next = enable && news != null && scrollY > 0 && scrollY >= top ? ScrollState.COVER : ScrollState.DEFAULT;
        // The listener is called only when the state actually changes.
        if (next != state) {
            state = next;
            if (listener != null) {
                listener.onStateChanged(next);
            }
        }
    }
}
