package com.weather.app.redpack.ui.main.presenter;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.weather.app.data.model.RedPackState;
import com.weather.app.redpack.viewmodel.RedPackViewModel;

/** Shows the view model's state in one view of the red pack page; a null state reads as normal, as the page draws it. */
public abstract class RedPackStatePresenter {

    protected abstract int textOf(RedPackState state);

    public final void bind(TextView view, RedPackViewModel viewModel, LifecycleOwner owner, FragmentManager fragmentManager) {
        viewModel.getState().observe(owner, state -> view.setText(textOf(state != null ? state : RedPackState.NORMAL)));
    }
}
