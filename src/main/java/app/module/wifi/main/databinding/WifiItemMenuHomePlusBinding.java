package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout wifi_item_menu_home_plus: its root view. */
public class WifiItemMenuHomePlusBinding extends ViewDataBinding {
    public WifiItemMenuHomePlusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
