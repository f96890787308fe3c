package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout wifi_toolbar_header: its root view. */
public class WifiToolbarHeaderBinding extends ViewDataBinding {
    public WifiToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
