/*
 * Loads the three fragment routes of the weather group: city management, red pack and weather
 * home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.mrhtq.ui.city.CityManagementFragment;
import com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment;
import com.mc.cpyr.mrhtq.ui.redpack.main.RedPackFragment;

import java.util.Map;

public class ARouter$$Group$$weather implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each navigation to one of these paths gets a fresh fragment from ARouter, which the
        // caller must attach itself; put order doesn't matter because the atlas is keyed by path.
        atlas.put("/weather/city/fragment", RouteMeta.build(RouteType.FRAGMENT, CityManagementFragment.class, "/weather/city/fragment", "weather", null, -1, Integer.MIN_VALUE));
        atlas.put("/weather/redPack/fragment", RouteMeta.build(RouteType.FRAGMENT, RedPackFragment.class, "/weather/redPack/fragment", "weather", null, -1, Integer.MIN_VALUE));
        // The group argument weather must match the root's key and each path's first segment, or
        // ARouter won't find the group.
        atlas.put("/weather/home/fragment", RouteMeta.build(RouteType.FRAGMENT, WeatherHomeFragment.class, "/weather/home/fragment", "weather", null, -1, Integer.MIN_VALUE));
    }
}
