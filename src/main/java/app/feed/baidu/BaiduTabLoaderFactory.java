/*
 * Injection provider that builds a BaiduCateTabLoader from three providers supplying the tab
 * category, the context and the app id.
 */
package app.feed.baidu;

import android.content.Context;

public final class BaiduTabLoaderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<String> appIdProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<String> tabCateProvider;

    public BaiduTabLoaderFactory(javax.inject.Provider<String> tabCateProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> appIdProvider) {
        this.tabCateProvider = tabCateProvider;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
    }

    public static BaiduTabLoaderFactory create(javax.inject.Provider<String> tabCateProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> appIdProvider) {
        return new BaiduTabLoaderFactory(tabCateProvider, contextProvider, appIdProvider);
    }

    /**
     * Builds directly from values without providers; arguments keep the constructor's order of
     * category, context, app id.
     */
    public static BaiduCateTabLoader newInstance(String tabCate, Context activity, String appId) {
        return new BaiduCateTabLoader(tabCate, activity, appId);
    }

    @Override
    public BaiduCateTabLoader get() {
        // Each get call reads all three providers afresh and returns a new loader, so each result
        // has its own lazily built SDK loader and its own cached category id.
        return newInstance(this.tabCateProvider.get(), this.contextProvider.get(), this.appIdProvider.get());
    }
}
