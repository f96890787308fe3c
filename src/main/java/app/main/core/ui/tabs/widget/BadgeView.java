/*
 * Lays a red TextView over the top end corner of a FrameLayout, hidden until a setBadge call shows
 * it. The boolean form shows an empty dot, and the int form shows the number.
 */
package app.main.core.ui.tabs.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A tab's custom view with a badge: a red dot, or a red count. */
public final class BadgeView extends FrameLayout {
    private final TextView badge;

    public BadgeView(Context context) {
        super(context);
        this.badge = new TextView(context);
        this.badge.setBackgroundColor(Color.RED);
        this.badge.setTextColor(Color.WHITE);
        // Minimum sizes are in pixels and keep the empty dot visible.
        this.badge.setMinWidth(16);
        this.badge.setMinHeight(16);
        this.badge.setVisibility(View.GONE);
        addView(this.badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public final void setBadge(boolean show) {
        this.badge.setText("");
        this.badge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setBadge(int count) {
        this.badge.setText(String.valueOf(count));
        // Zero or negative counts hide the badge even though the text is still set; for example,
        // setBadge(0) stores "0" and hides it.
        this.badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
