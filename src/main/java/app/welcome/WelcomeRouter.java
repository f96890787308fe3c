/*
 * Singleton that opens the settings or about screen, both through the same titled container
 * activity route with a different fragment route.
 */
package app.welcome;

import android.content.Context;

import com.lib.frame.route.NavigationUtil;

public final class WelcomeRouter {
    public static final WelcomeRouter instance = new WelcomeRouter();

    public final void openSetting(Context context) {
        NavigationUtil.openContainer(context, "/open/activity/container_title", "/open/fragment/setting");
    }

    public final void openAbout(Context context) {
        NavigationUtil.openContainer(context, "/open/activity/container_title", "/open/fragment/about");
    }
}
