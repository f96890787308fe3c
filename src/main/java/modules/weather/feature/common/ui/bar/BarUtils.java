package modules.weather.feature.common.ui.bar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Status-bar helpers. */
public final class BarUtils {
    private BarUtils() {
    }

    /** light = true gives dark status-bar icons, for a light page (API 23 and later). */
    public static final void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
