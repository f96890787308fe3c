/*
 * Checks the wifi module's home menu data and its data-binding mapper under Robolectric.
 * HomeDataImpl's suspend functions are called from Java through run; the first test reads the
 * default menus, saves new ones, reads them back and checks icon lookups. The second inflates each
 * layout in the mapper's key table and checks the mapping both ways and its failure cases.
 */
package com.vellafen.vest.green6wifi;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import app.module.wifi.main.LayoutIds;
import app.wifi.home.data.HomeDataImpl;
import app.wifi.model.menu.BusinessMenuItem;
import app.wifi.model.menu.HomeMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function1<Continuation, Object> call) throws InterruptedException {
        // A suspend function seen from Java takes a trailing Continuation; the lambda hands it the
        // one runBlocking gives its block, and runBlocking blocks this thread until the result,
        // cast unchecked to T.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @Test
    public void homeMenusComeFromTheCacheOrTheDefaultsWithAnIconEach() throws Exception {
        HomeDataImpl data = new HomeDataImpl();
        // Before any save the list is expected to be 12 defaults, the fifth being item 8 set true.
        List<BusinessMenuItem> defaults = run(c -> data.getBusinessMenuList(c));
        assertEquals(12, defaults.size());
        assertEquals(new BusinessMenuItem(8, true), defaults.get(4));
        List<BusinessMenuItem> saved = new ArrayList<>(Arrays.asList(new BusinessMenuItem(7, true), new BusinessMenuItem(31, false)));
        assertEquals(true, WifiModuleTest.<Boolean>run(continuation -> data.saveBusinessMenuList(saved, continuation)));
        assertEquals(saved, WifiModuleTest.<List<BusinessMenuItem>>run(c -> data.getBusinessMenuList(c)));

        List<HomeMenuItem> home = Arrays.asList(new HomeMenuItem(31, false), new HomeMenuItem(5, true), new HomeMenuItem(32, false));
        // The home list starts as three items; after saving only the first, reads must return that
        // one item.
        assertEquals(home, WifiModuleTest.<List<HomeMenuItem>>run(c -> data.getHomeMenuList2(c)));
        assertEquals(true, WifiModuleTest.<Boolean>run(continuation -> data.saveHomeMenuList(home.subList(0, 1), continuation)));
        assertEquals(home.subList(0, 1), WifiModuleTest.<List<HomeMenuItem>>run(c -> data.getHomeMenuList2(c)));

        // Ids 24 and 25 need different icons, while 99 must get the same resource as 25.
        assertNotEquals(data.getMenuIconRes(24), data.getMenuIconRes(25));
        assertEquals(data.getMenuIconRes(25), data.getMenuIconRes(99));
        assertNotNull(app.getDrawable(data.getMenuIconRes(30)));
    }

    @Test
    public void mapperBindsItsTenTaggedLayoutsOnly() {
        // This is the module's own mapper from this package, not the base-adapters mapper that
        // maps nothing.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Map.Entry<String, Integer> layout : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.entrySet()) {
            View view = LayoutInflater.from(app).inflate(layout.getValue(), null);
            assertSame(view, mapper.getDataBinder(null, view, layout.getValue()).getRoot());
            assertEquals((int) layout.getValue(), mapper.getLayoutId(layout.getKey()));
        }
        View home = LayoutInflater.from(app).inflate(LayoutIds.wifi_fragment_home, null);
        assertNull(mapper.getDataBinder(null, home, com.mc.cpyr.mrhtq.R.layout.welcome_dialog));
        assertEquals(0, mapper.getLayoutId("layout/welcome_dialog_0"));
        // The home view passed with another layout's id must throw rather than give null; with its
        // tag cleared, even the matching id must throw.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, home, LayoutIds.wifi_toolbar_header));
        home.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, home, LayoutIds.wifi_fragment_home));
        assertEquals(24, mapper.collectDependencies().size());
    }
}
