/*
 * The welcome gift dialog. Its single button records result 1, then closes the dialog.
 */
package com.mc.cpyr.mrhtq.dialog.location.fresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mc.cpyr.mrhtq.dialog.DialogViews;

import app.common.ui.kit.base.dialog.ResultDialogFragment;

/** The first-time welcome gift dialog; "领取" closes it with result 1. */
public final class FreshManDialog extends ResultDialogFragment {

    /**
     * Takes no arguments and always returns a new instance.
     */
    public static FreshManDialog newInstance() {
        return new FreshManDialog();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = DialogViews.column(inflater.getContext(), "新人福利：红包等你来领");
        DialogViews.button(column, "领取", v -> {
            // The result is set before dismissing, so it is in place when the dialog closes.
            // Closing it any other way leaves the result unset.
            setResult(1);
            dismissAllowingStateLoss();
        });
        return column;
    }
}
