package app.dialog;

import com.mc.cpyr.mrhtq.R;

/** Asked after a decline: agreeing stores the time and gives -1, going back gives 0. */
public class WelcomeConfirmDialogFragment extends WelcomeDialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    protected int message() {
        return R.string.welcome_confirm_message;
    }

    @Override
    protected int declineText() {
        return R.string.welcome_back;
    }

    public static final class Companion {
        public final WelcomeConfirmDialogFragment newInstance() {
            return new WelcomeConfirmDialogFragment();
        }
    }
}
