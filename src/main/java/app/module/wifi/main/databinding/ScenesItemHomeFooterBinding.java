package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout scenes_item_home_footer: its root view. */
public class ScenesItemHomeFooterBinding extends ViewDataBinding {
    public ScenesItemHomeFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
