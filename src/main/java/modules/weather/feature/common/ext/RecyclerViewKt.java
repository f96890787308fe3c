package modules.weather.feature.common.ext;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/** List defaults: the given over-scroll mode (none by default) and no item animations. */
public final class RecyclerViewKt {
    private RecyclerViewKt() {
    }

    public static final void applyDefaults(RecyclerView recyclerView, int overScrollMode) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        recyclerView.setOverScrollMode(overScrollMode);
        recyclerView.setItemAnimator(null);
    }

    /** Kotlin's default-argument form: bit 1 means OVER_SCROLL_NEVER. */
    public static void applyDefaults(RecyclerView recyclerView, int overScrollMode, int mask, Object marker) {
        applyDefaults(recyclerView, (mask & 1) != 0 ? View.OVER_SCROLL_NEVER : overScrollMode);
    }
}
