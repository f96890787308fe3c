/*
 * Fills the kuaishouv group with one provider route, /kuaishouv/video, implemented by
 * KuaiShouVideoStub.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.thrid.kuaishou.KuaiShouVideoStub;

import java.util.Map;

public class ARouter$$Group$$kuaishouv implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // ARouter reads this entry only after ARouter$$Root$$app maps the kuaishouv group name to
        // this class.
        atlas.put("/kuaishouv/video", RouteMeta.build(RouteType.PROVIDER, KuaiShouVideoStub.class, "/kuaishouv/video", "kuaishouv", null, -1, Integer.MIN_VALUE));
    }
}
