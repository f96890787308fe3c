/*
 * Binds a menu item layout's root view for data binding and observes nothing.
 */
package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout wifi_item_menu_recommend: its root view. */
public class WifiItemMenuRecommendBinding extends ViewDataBinding {
    public WifiItemMenuRecommendBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero as the count of observable local fields.
        super(bindingComponent, root, 0);
    }
}
