/*
 * Registers five route group names into a caller-supplied map, each mapped to the group class
 * whose routes it loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$platform2 implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Map.put replaces any existing entry under the same key, so if another root uses a
        // matching group name, whichever loads last wins.
        routes.put("ad_biz_xyx", ARouter$$Group$$ad_biz_xyx.class);
        routes.put("analysegdt", ARouter$$Group$$analysegdt.class);
        routes.put("analysett", ARouter$$Group$$analysett.class);
        routes.put("analyseum", ARouter$$Group$$analyseum.class);
        routes.put("log_biz", ARouter$$Group$$log_biz.class);
    }
}
