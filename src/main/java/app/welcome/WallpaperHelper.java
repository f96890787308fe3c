package app.welcome;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Offers the system's wallpaper picker and calls back once it is closed. */
public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();

    private WallpaperHelper() {
    }

    public final void show(AppCompatActivity activity, Function0<Unit> onDone) {
        PickerFragment fragment = new PickerFragment();
        fragment.onDone = onDone;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "wallpaper").commitNow();
        fragment.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null), 1);
    }

    /** Starts the picker for its result; removes itself and calls back when the result comes. */
    public static class PickerFragment extends Fragment {
        Function0<Unit> onDone;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (onDone != null) {
                onDone.invoke();
            }
        }
    }
}
