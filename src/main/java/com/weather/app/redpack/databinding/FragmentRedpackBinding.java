/*
 * Inflates the red pack page's layout and keeps six of its views, each found by id once in the
 * constructor, as fields for the fragment to use.
 */
package com.weather.app.redpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.weather.app.redpack.R;

/** Binding of layout/fragment_redpack. */
public final class FragmentRedpackBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final View vTopBg;
    public final View vToolbarBg;
    public final TextView mainView;
    public final TextView taskView;
    public final TextView ruleButton;

    private FragmentRedpackBinding(View root) {
        // No binding component and no observed data fields; a view whose id is absent leaves its
        // field null.
        super(null, root, 0);
        scrollView = root.findViewById(R.id.scrollView);
        vTopBg = root.findViewById(R.id.vTopBg);
        vToolbarBg = root.findViewById(R.id.vToolbarBg);
        mainView = root.findViewById(R.id.mainView);
        taskView = root.findViewById(R.id.taskView);
        ruleButton = root.findViewById(R.id.ruleButton);
    }

    public static FragmentRedpackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns the parent, and the lookups then search
        // under it.
        return new FragmentRedpackBinding(inflater.inflate(R.layout.fragment_redpack, parent, attachToParent));
    }
}
