/*
 * Shows a centered text with the app's version, and falls back to the app name when the package
 * info can't be read.
 */
package app.welcome;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mc.cpyr.mrhtq.R;

/** The about page (/open/fragment/about): the app's name and version. */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain TextView serves as the whole layout, so nothing is inflated.
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        try {
            // Flags 0 asks for the basic package info; versionName fills the string's format
            // argument.
            String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            view.setText(getString(R.string.welcome_about, version));
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when the package manager can't find the app's own package name.
            view.setText(R.string.app_name);
        }
        return view;
    }
}
