package app.feed.baidu;

import android.content.Context;

public final class BaiduTabLoaderFactory implements o00O0oOO.o0oo0oO.o0oo0oO {
    public final o00O0oOO.o0oo0oO.o0oo0oO<String> appIdProvider;
    public final o00O0oOO.o0oo0oO.o0oo0oO<Context> contextProvider;
    public final o00O0oOO.o0oo0oO.o0oo0oO<String> tabCateProvider;

    public BaiduTabLoaderFactory(o00O0oOO.o0oo0oO.o0oo0oO<String> tabCateProvider, o00O0oOO.o0oo0oO.o0oo0oO<Context> contextProvider, o00O0oOO.o0oo0oO.o0oo0oO<String> appIdProvider) {
        this.tabCateProvider = tabCateProvider;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    public static BaiduTabLoaderFactory create(o00O0oOO.o0oo0oO.o0oo0oO<String> tabCateProvider, o00O0oOO.o0oo0oO.o0oo0oO<Context> contextProvider, o00O0oOO.o0oo0oO.o0oo0oO<String> appIdProvider) {
        return new BaiduTabLoaderFactory(tabCateProvider, contextProvider, appIdProvider);
    }

    /**
     * This builds a loader straight from values, without the providers. The argument order is
     * tabCate, context, then appId.
     */
    public static BaiduCateTabLoader newInstance(String tabCate, Context activity, String appId) {
        return new BaiduCateTabLoader(tabCate, activity, appId);
    }

    @Override
    public BaiduCateTabLoader get() {
        return newInstance(this.tabCateProvider.get(), this.contextProvider.get(), this.appIdProvider.get());
    }
}
