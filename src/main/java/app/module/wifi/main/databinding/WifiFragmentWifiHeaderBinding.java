/*
 * Binds the root view of a header layout for data binding and tracks no observable fields.
 */
package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout wifi_fragment_wifi_header: its root view. */
public class WifiFragmentWifiHeaderBinding extends ViewDataBinding {
    public WifiFragmentWifiHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is zero because the layout holds no observable local fields.
        super(bindingComponent, root, 0);
    }
}
