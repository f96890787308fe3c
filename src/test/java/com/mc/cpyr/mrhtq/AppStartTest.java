/*
 * Starts from the Application Robolectric creates, checks that MMKV stores and reads a value, then
 * navigates with ARouter to the container route. The test reads the started Intent back, checks
 * that it targets ContainerActivity with the fragment path extra, and builds the activity from
 * that Intent through to resumed. Route registration and the container's start are thus covered in
 * one pass.
 */
package com.mc.cpyr.mrhtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRegistersRoutesAndOpensTheContainer() {
        MrhtqApplication app = (MrhtqApplication) RuntimeEnvironment.getApplication();
        MMKV.defaultMMKV().encode("start", 1);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("start", 0));

        // Navigation under Robolectric records the Intent instead of showing a screen;
        // getNextStartedActivity reads it back.
        ARouter.getInstance().build("/open/activity/container_title").withString(ContainerActivity.EXTRA_FRAGMENT_PATH, "/x/y").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/x/y", started.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_PATH));

        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, started).setup().get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED));
    }
}
