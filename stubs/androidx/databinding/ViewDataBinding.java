package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime (its compiler is not served): the base of the hand-written
 * binding classes, holding their root view.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
