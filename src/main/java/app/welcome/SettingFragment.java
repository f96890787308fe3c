/*
 * Builds a single clickable text row that passes navigation to the about page to WelcomeRouter.
 */
package app.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mc.cpyr.mrhtq.R;

/** The settings page (/open/fragment/setting): a row that opens the about page. */
public class SettingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView about = new TextView(inflater.getContext());
        // Padding is given in pixels, so its visible size varies with screen density.
        about.setPadding(48, 48, 48, 48);
        about.setText(R.string.welcome_setting_about);
        // The lambda uses only the clicked view's context, so it keeps no reference to the
        // fragment.
        about.setOnClickListener(v -> WelcomeRouter.instance.openAbout(v.getContext()));
        return about;
    }
}
