/*
 * Registers the one provider route of the toutiaonews group, /toutiaonews/news, handled by
 * ToutiaoNewsStub.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.thrid.ttnews.ToutiaoNewsStub;

import java.util.Map;

public class ARouter$$Group$$toutiaonews implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Putting the same path again would replace this entry, since the atlas is a map keyed by
        // path.
        atlas.put("/toutiaonews/news", RouteMeta.build(RouteType.PROVIDER, ToutiaoNewsStub.class, "/toutiaonews/news", "toutiaonews", null, -1, Integer.MIN_VALUE));
    }
}
