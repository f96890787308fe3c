/*
 * Registers the one provider route of the ad_biz group, served by AdApiProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import ad.biz.impl.AdApiProvider;

public class ARouter$$Group$$ad_biz implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // ARouter creates a provider on its first lookup and reuses it; the group argument must
        // equal the root's key.
        atlas.put("/ad_biz/api", RouteMeta.build(RouteType.PROVIDER, AdApiProvider.class, "/ad_biz/api", "ad_biz", null, -1, Integer.MIN_VALUE));
    }
}
