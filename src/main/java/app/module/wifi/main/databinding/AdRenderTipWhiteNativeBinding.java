/*
 * Wraps a layout's inflated root view for data binding; it observes no fields and looks up no
 * child views.
 */
package app.module.wifi.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout ad_render_tip_white_native: its root view. */
public class AdRenderTipWhiteNativeBinding extends ViewDataBinding {
    public AdRenderTipWhiteNativeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero is the count of observable local fields, so no change is watched.
        super(bindingComponent, root, 0);
    }
}
