package app.common.ui.kit.base.dialog.util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Short toasts shown for a fragment, while it is attached. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Fragment fragment, String text) {
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
