/*
 * Loads the open group: an activity route to ContainerActivity and fragment routes to the about
 * and settings pages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.mrhtq.ContainerActivity;

import app.welcome.AboutFragment;
import app.welcome.SettingFragment;

import java.util.Map;

public class ARouter$$Group$$open implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // An ACTIVITY route makes ARouter start ContainerActivity with an intent.
        atlas.put("/open/activity/container_title", RouteMeta.build(RouteType.ACTIVITY, ContainerActivity.class, "/open/activity/container_title", "open", null, -1, Integer.MIN_VALUE));
        // A FRAGMENT route makes ARouter's navigation return a new instance of the class instead
        // of starting anything; the row in SettingFragment leads to this about page.
        atlas.put("/open/fragment/about", RouteMeta.build(RouteType.FRAGMENT, AboutFragment.class, "/open/fragment/about", "open", null, -1, Integer.MIN_VALUE));
        atlas.put("/open/fragment/setting", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/open/fragment/setting", "open", null, -1, Integer.MIN_VALUE));
    }
}
