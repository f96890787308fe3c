package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the shape ARouter's compiler generates (written by hand: the served
 * compiler rejects AndroidX fragments).
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("open", ARouter$$Group$$open.class);
        routes.put("weather", ARouter$$Group$$weather.class);
        routes.put("ad_biz", ARouter$$Group$$ad_biz.class);
        routes.put("kuaishouv", ARouter$$Group$$kuaishouv.class);
        routes.put("toutiaonews", ARouter$$Group$$toutiaonews.class);
        routes.put("h5", ARouter$$Group$$h5.class);
    }
}
