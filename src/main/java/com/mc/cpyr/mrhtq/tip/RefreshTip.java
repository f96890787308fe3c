package com.mc.cpyr.mrhtq.tip;

import android.content.Context;
import android.widget.Toast;

/** The tip shown when the weather has been refreshed. */
public final class RefreshTip {
    private RefreshTip() {
    }

    /** {@code seconds}: how long the tip stays; more than 2 shows it long. */
    public static void show(Context context, long seconds) {
        Toast.makeText(context, "天气已更新", seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
