/*
 * Builds one sentence from a realtime snapshot, shows it as the dialog's message and sends the
 * same sentence to a share chooser.
 */
package com.mc.cpyr.mrhtq.dialog.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mc.cpyr.mrhtq.dialog.DialogViews;

import app.common.ui.kit.base.dialog.BaseDialogFragment;
import app.weather.core.feature.data.model.RealtimeWeather;

/** Shows the weather now with today's max and min; its button shares that text. */
public final class ShareFragment extends BaseDialogFragment {
    /**
     * Read when the view is created. It must be non-null then, or building the text throws.
     */
    private final RealtimeWeather realtime;

    public ShareFragment(RealtimeWeather realtime) {
        this.realtime = realtime;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For example, weather 晴, temperature 20, max 25 and min 15 give 今天晴，现在20°，最高25°，最低15°.
        String text = "今天" + realtime.getWeather() + "，现在" + realtime.getTemperature() + "°，最高"
                + realtime.getMaxTemperature() + "°，最低" + realtime.getMinTemperature() + "°";
        LinearLayout column = DialogViews.column(inflater.getContext(), text);
        DialogViews.button(column, "分享", v -> {
            // The share intent carries the exact text shown in the dialog.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, "分享天气"));
            // Starts the chooser first, then closes the dialog.
            dismissAllowingStateLoss();
        });
        return column;
    }
}
