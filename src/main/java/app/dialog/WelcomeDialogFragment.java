/*
 * Shows the welcome dialog's message and two buttons: agreeing records the current time in
 * AppPrefs, sets result -1 and closes, while declining only closes. Subclasses change the message
 * and the decline label by overriding message and declineText, which createContentView reads when
 * it builds the view.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ui.kit.base.dialog.ResultDialogFragment;
import app.prefs.AppPrefs;
import com.mc.cpyr.mrhtq.R;

/** The welcome dialog: agreeing stores the time and gives -1, declining gives 0. */
public class WelcomeDialogFragment extends ResultDialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_dialog, container, false);
        ((TextView) view.findViewById(R.id.welcome_message)).setText(message());
        ((TextView) view.findViewById(R.id.welcome_decline)).setText(declineText());
        view.findViewById(R.id.welcome_agree).setOnClickListener(v -> {
            // The acceptance time is written before the result is set and the dialog is dismissed.
            AppPrefs.get().setWelcomeAcceptedTime(System.currentTimeMillis());
            setResult(-1);
            dismiss();
        });
        // Decline closes the dialog without calling setResult.
        view.findViewById(R.id.welcome_decline).setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Overridable hook: WelcomeConfirmDialogFragment returns its own string here.
     */
    protected int message() {
        return R.string.welcome_message;
    }

    protected int declineText() {
        return R.string.welcome_decline;
    }

    public static final class Companion {
        public final WelcomeDialogFragment newInstance() {
            return new WelcomeDialogFragment();
        }
    }
}
