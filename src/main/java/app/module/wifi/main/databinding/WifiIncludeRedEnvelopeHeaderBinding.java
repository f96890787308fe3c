/*
 * Wraps the root view of an included header layout for data binding and looks up no child views.
 */
package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout wifi_include_red_envelope_header: its root view. */
public class WifiIncludeRedEnvelopeHeaderBinding extends ViewDataBinding {
    public WifiIncludeRedEnvelopeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so no change listeners are set up.
        super(bindingComponent, root, 0);
    }
}
