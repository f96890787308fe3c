/*
 * Navigates by route path and falls back to the container activity when the route is a fragment.
 */
package com.lib.frame.route;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.mrhtq.ContainerActivity;

/**
 * Opens routes: an activity route starts its activity; a fragment route is shown in the container
 * activity.
 */
public final class NavigationUtil {
    public static final String CONTAINER = "/open/activity/container_title";

    private NavigationUtil() {
    }

    public static void open(Context context, String path) {
        // ARouter starts an activity route here itself. For a fragment route it returns an
        // instance, which is dropped.
        Object target = ARouter.getInstance().build(path).navigation(context);
        if (target instanceof Fragment) {
            // Only the path is passed on, so the container activity builds its own instance of the
            // fragment.
            openContainer(context, CONTAINER, path);
        }
    }

    public static void openContainer(Context context, String containerPath, String fragmentPath) {
        ARouter.getInstance().build(containerPath)
            .withString(ContainerActivity.EXTRA_FRAGMENT_PATH, fragmentPath)
            .navigation(context);
    }
}
