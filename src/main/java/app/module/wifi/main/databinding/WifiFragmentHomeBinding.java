package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout wifi_fragment_home: its root view. */
public class WifiFragmentHomeBinding extends ViewDataBinding {
    public WifiFragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
