/*
 * Adds the single provider route of the h5 group, /h5/play, backed by H5PlayStub.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.pipe.h5.H5PlayStub;

import java.util.Map;

public class ARouter$$Group$$h5 implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Lookups go through the map key, so keep it equal to the path argument.
        atlas.put("/h5/play", RouteMeta.build(RouteType.PROVIDER, H5PlayStub.class, "/h5/play", "h5", null, -1, Integer.MIN_VALUE));
    }
}
