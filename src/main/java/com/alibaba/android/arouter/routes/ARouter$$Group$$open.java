package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.mrhtq.ContainerActivity;

import java.util.Map;

public class ARouter$$Group$$open implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/open/activity/container_title", RouteMeta.build(RouteType.ACTIVITY, ContainerActivity.class, "/open/activity/container_title", "open", null, -1, Integer.MIN_VALUE));
    }
}
