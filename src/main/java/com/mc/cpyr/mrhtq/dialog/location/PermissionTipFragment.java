/*
 * A dialog with two buttons that each close it and then pass the user's choice to the callback
 * from the constructor.
 */
package com.mc.cpyr.mrhtq.dialog.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mc.cpyr.mrhtq.dialog.DialogViews;

import app.common.ui.kit.base.dialog.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Explains why the location permission is asked: "allow" answers true, "refuse" false; both close it. */
public final class PermissionTipFragment extends BaseDialogFragment {
    /**
     * Receives true for the allow button and false for the refuse button.
     */
    private final Function1<Boolean, Unit> callback;

    public PermissionTipFragment(Function1<Boolean, Unit> callback) {
        // A null callback throws at construction, not at click time.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = DialogViews.column(inflater.getContext(), "需要定位权限来显示您所在城市的天气");
        DialogViews.button(column, "允许", v -> answer(true));
        DialogViews.button(column, "拒绝", v -> answer(false));
        return column;
    }

    /**
     * The dialog is dismissed first, so the callback runs after this dialog has started closing.
     */
    private void answer(boolean granted) {
        dismissAllowingStateLoss();
        callback.invoke(granted);
    }
}
