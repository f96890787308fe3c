package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$weather implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/weather/city/fragment", RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.mc.cpyr.mrhtq.ui.city.CityManagementFragment.class, "/weather/city/fragment", "weather", null, -1, Integer.MIN_VALUE));
        atlas.put("/weather/redPack/fragment", RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.mc.cpyr.mrhtq.ui.redpack.main.RedPackFragment.class, "/weather/redPack/fragment", "weather", null, -1, Integer.MIN_VALUE));
        atlas.put("/weather/home/fragment", RouteMeta.build(com.alibaba.android.arouter.facade.enums.RouteType.FRAGMENT, com.mc.cpyr.mrhtq.ui.home.WeatherHomeFragment.class, "/weather/home/fragment", "weather", null, -1, Integer.MIN_VALUE));
    }
}
