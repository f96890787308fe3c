/*
 * Fragment for the red pack screen. It binds a task presenter and a main presenter to an
 * activity-scoped view model, and it opens a rule dialog from the rule button. It also recolours
 * the top background whenever the view model's state changes. Each state change leaves the toolbar
 * background transparent, and scrolling fades it in until full opacity at one fifth of the screen
 * height. Views are wired in onActivityCreated, once the binding exists.
 */
package com.mc.cpyr.mrhtq.ui.redpack.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.common.lib.core.ui.fragment.BaseBindingFragment;
import com.common.lib.core.util.log.LogUtil;
import com.weather.app.common.dialog.RedPackRuleDialog;
import com.weather.app.data.model.RedPackState;
import com.weather.app.redpack.databinding.FragmentRedpackBinding;
import com.weather.app.redpack.ui.main.dialog.RedPackRuleContent;
import com.weather.app.redpack.ui.main.presenter.RedPackMainPresenter;
import com.weather.app.redpack.ui.main.presenter.RedPackTaskPresenter;
import com.weather.app.redpack.viewmodel.RedPackViewModel;
import com.weather.app.redpack.viewmodel.RedPackViewModelFactory;
import com.weather.app.stats.event.report.EventReporter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 红包
 */
@Route(path = "/weather/redPack/fragment")
public final class RedPackFragment extends BaseBindingFragment<FragmentRedpackBinding> {

    /**
     * The view model is created on the first getValue. Scoping the provider to requireActivity
     * shares one RedPackViewModel with other owners in the same activity, and it needs the
     * fragment to be attached.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<RedPackViewModel>() {

        @Override
        public RedPackViewModel invoke() {
            ViewModel vm = new ViewModelProvider(requireActivity(), new RedPackViewModelFactory()).get(RedPackViewModel.class);
            return (RedPackViewModel) vm;
        }
    });

    public final RedPackViewModel getViewModel() {
        return (RedPackViewModel) viewModel.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
        // Returns the scroll view to the top after the listeners are set up.
        getBinding().scrollView.smoothScrollTo(0,0);
    }

    public final void setupViews() {
        // Each presenter gets its own view from the binding but the same view model, lifecycle
        // owner and fragment manager.
        new RedPackTaskPresenter().bind(getBinding().taskView, getViewModel(), getViewLifecycleOwner(), getParentFragmentManager());
        new RedPackMainPresenter().bind(getBinding().mainView, getViewModel(), getViewLifecycleOwner(), getParentFragmentManager());
        getBinding().ruleButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {
                // The click is reported before the dialog opens. The dialog is shown with the
                // parent fragment manager under the tag CornucopiaRuleDialog, and selections go to
                // the shared RedPackRuleCallback.
                EventReporter.INSTANCE.reportRuleClick();
                RedPackRuleDialog dialog = new RedPackRuleDialog(RedPackFragment.this);
                RedPackRuleContent content = new RedPackRuleContent();
                FragmentManager fragmentManager = getParentFragmentManager();
                dialog.show(content, fragmentManager, "CornucopiaRuleDialog", RedPackRuleCallback.instance);
            }
        });

        getViewModel().getState().observe(getViewLifecycleOwner(), new Observer<RedPackState>() {


            @Override
            public final void onChanged(RedPackState it) {
                String color = "#0ea3f4";
                // A null state is treated like a normal one and gives #0ea3f4; any other state
                // uses #5a8498.
                if (it == null || it.isNormal()) {
                    getBinding().vTopBg.setBackgroundColor(Color.parseColor(color));
                }else {
                    color = "#5a8498";
                    getBinding().vTopBg.setBackgroundColor(Color.parseColor(color));
                }
                // The toolbar background takes the same colour but is made fully transparent, so
                // it only shows once the scroll listener raises its alpha.
                getBinding().vToolbarBg.setBackgroundColor(Color.parseColor(color));
                View vToolbarBg = getBinding().vToolbarBg;
                vToolbarBg.setAlpha(0);
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the toolbar
        // background stays transparent.
        if (Build.VERSION.SDK_INT >= 23){
            getBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int screenHeight = getContext() == null?0: (getContext().getResources().getDisplayMetrics().heightPixels);
                     // Alpha grows linearly with scroll. On a 2000 px tall screen the divisor is
                     // 400, so scrollY 200 gives 0.5 and scrollY 400 gives 1.
                     float scrollFloat = 0 + scrollY / (screenHeight / 5f);
                    LogUtil.log("scrollView >>>>>>>>>    渐变值："+scrollFloat);

                    View vToolbarBg = getBinding().vToolbarBg;
                    vToolbarBg.setAlpha(scrollFloat);
                }
            });
        }

    }

    @Override
    public FragmentRedpackBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the returned binding's root is left for the
        // caller to add.
        FragmentRedpackBinding binding = FragmentRedpackBinding.inflate(inflater, container, false);
        return binding;
    }
}
