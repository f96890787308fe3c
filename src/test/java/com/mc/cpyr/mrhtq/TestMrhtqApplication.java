package com.mc.cpyr.mrhtq;

import androidx.work.impl.WorkManagerImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.core.common.net.HttpClients;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric builds this in place of MrhtqApplication for every test. A device starts the app once
 * per process; the tests share one JVM, so what a new process starts without is reset first: the
 * WorkManager instance and ARouter's state, both held in statics. Tests reach no outside host: the
 * app's fixed hosts point at a closed local port until the test starts the stand-in servers.
 */
public class TestMrhtqApplication extends MrhtqApplication {

    @Override
    public void onCreate() {
        System.setProperty(HttpClients.REDIRECT, "restapi.amap.com=http://127.0.0.1:1,api.weather.example.com=http://127.0.0.1:1");
        WorkManagerImpl.setDelegate(null);
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
