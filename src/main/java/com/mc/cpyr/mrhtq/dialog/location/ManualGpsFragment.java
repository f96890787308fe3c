package com.mc.cpyr.mrhtq.dialog.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lib.frame.route.NavigationUtil;
import com.mc.cpyr.mrhtq.dialog.DialogViews;

import app.common.ui.kit.base.dialog.BaseDialogFragment;

/** Tells that no city is located; its button opens the city screen to pick one by hand. */
public final class ManualGpsFragment extends BaseDialogFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = DialogViews.column(inflater.getContext(), "定位失败，请手动选择城市");
        DialogViews.button(column, "选择城市", v -> {
            NavigationUtil.open(requireContext(), "/weather/city/fragment");
            dismissAllowingStateLoss();
        });
        return column;
    }
}
