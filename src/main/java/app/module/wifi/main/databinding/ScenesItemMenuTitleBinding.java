package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout scenes_item_menu_title: its root view. */
public class ScenesItemMenuTitleBinding extends ViewDataBinding {
    public ScenesItemMenuTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
