/*
 * Robolectric tests of the welcome flow and its helpers inside ContainerActivity: the consent
 * dialogs shown before a page, permission requests, the wallpaper picker and routing to the
 * setting and about pages. Activities are built through setup and the main looper is idled
 * straight after, because the dialogs and pages are committed by posted work. Acceptance is kept
 * in AppPrefs, so agreeing in one activity lets a later start skip the dialog. Buttons are found
 * by tag and id and clicked the way a user would.
 */
package app.welcome;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mc.cpyr.mrhtq.ContainerActivity;
import com.mc.cpyr.mrhtq.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.dialog.WelcomeDialogFragment;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WelcomeControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ContainerActivity start(Intent intent) {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // Idled after setup so that posted dialog and page commits have run before the test looks
        // at the fragments.
        idle();
        return activity;
    }

    private ContainerActivity startAbout() {
        return start(new Intent(app, ContainerActivity.class).putExtra(ContainerActivity.EXTRA_FRAGMENT_PATH, "/open/fragment/about"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(ContainerActivity activity) {
        // The page is whichever fragment sits in the content container; it stays null while the
        // welcome dialog is waiting.
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void click(FragmentManager manager, String tag, int button) {
        manager.findFragmentByTag(tag).requireView().findViewById(button).performClick();
        idle();
    }

    @Test
    public void welcomeRunsBeforeThePageUntilAgreedAndTheNextStartSkipsIt() {
        Bundle config = new Bundle();
        config.putString("CHANNEL", "yy01");
        // The channel meta-data is placed on the package info before any activity starts, so the
        // welcome flow reads it at launch.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = config;

        ContainerActivity first = startAbout();
        FragmentManager manager = first.getSupportFragmentManager();
        Fragment welcome = manager.findFragmentByTag("welcome");
        assertTrue(welcome instanceof WelcomeDialogFragment);
        assertNull(page(first));
        // Declining opens a confirm dialog; declining that one too brings back a new welcome
        // dialog, and the page still does not show.
        click(manager, "welcome", R.id.welcome_decline);
        click(manager, "welcomeCof", R.id.welcome_decline);
        assertNotSame(welcome, manager.findFragmentByTag("welcome"));
        assertNull(page(first));
        // Agreeing shows the requested page and stores an acceptance time above 1000.
        click(manager, "welcome", R.id.welcome_agree);
        assertTrue(page(first) instanceof AboutFragment);
        assertTrue(AppPrefs.get().welcomeAcceptedTime() > 1000);

        // A second start within the same test skips the dialog and shows the page directly.
        ContainerActivity next = startAbout();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("welcome"));
        assertTrue(page(next) instanceof AboutFragment);
    }

    @Test
    public void permissionsAreCountedWhenGrantedElseRequestedWithEvents() {
        ContainerActivity activity = startAbout();
        WelcomeController controller = new WelcomeController(activity);
        List<Integer> results = new ArrayList<>();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.setPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION});
        // With every permission already granted the callback gets 1 at once and no request is
        // made.
        controller.requestPermissions(results::add);
        assertEquals(Arrays.asList(1), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        String[] both = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
        controller.setPermissions(both);
        controller.requestPermissions(results::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(both, request.requestedPermissions);
        // The callback gets 2 although one of the two was denied, so in both cases the value
        // matches the number of permissions asked rather than the number granted.
        activity.onRequestPermissionsResult(request.requestCode, both, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList(1, 2), results);
        List<String> events = ShadowLog.getLogsForTag("event").stream().map(log -> log.msg).collect(Collectors.toList());
        // Only the requesting path logs events: one when the request shows and one when it is
        // over.
        assertEquals(Arrays.asList("ev: app_reqpermission_show", "ev: app_reqpermission_over"), events);
    }

    @Test
    public void wallpaperPickerReportsOneWhenClosed() {
        ContainerActivity activity = startAbout();
        List<Integer> results = new ArrayList<>();
        new WelcomeController(activity).showWallpaper(results::add);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker is a chooser whose wrapped intent carries the set-wallpaper action.
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Even a cancelled result reports 1 to the callback once the looper has run.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(Arrays.asList(1), results);
    }

    @Test
    public void settingAndAboutOpenInTheContainer() {
        WelcomeRouter.instance.openSetting(app);
        ContainerActivity setting = start(shadowOf(app).getNextStartedActivity());
        assertTrue(page(setting) instanceof SettingFragment);
        // Clicking the setting page's root view opens the about page in the container.
        page(setting).requireView().performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals("/open/fragment/about", about.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_PATH));
        assertTrue(page(start(about)) instanceof AboutFragment);
    }
}
