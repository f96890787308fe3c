/*
 * Keeps the binding the subclass creates in onCreateView and hands its root to the fragment as the
 * view.
 */
package com.common.lib.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** A fragment whose view is the root of the binding that the subclass creates. */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {
    /**
     * Null until onCreateView has run, so getBinding returns null before that.
     */
    private B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    public final B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        // createBinding must not return null, or this line throws.
        return binding.getRoot();
    }
}
