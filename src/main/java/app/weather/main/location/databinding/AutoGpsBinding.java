package app.weather.main.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.weather.main.location.R;

/** Binding of layout auto_gps (the locating screen); no view is looked up. */
public class AutoGpsBinding extends ViewDataBinding {
    protected AutoGpsBinding(View root) {
        super(null, root, 0);
    }

    public static AutoGpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AutoGpsBinding(inflater.inflate(R.layout.auto_gps, parent, attachToParent));
    }
}
