/*
 * Builds the feed fragment for a tab and emits it as an RxJava Observable. load() first rejects
 * tabs that fail the type check and any case where TabGuard reports a lock. It then uses the
 * current FeedSourceManager config: a Toutiao config goes through the nested ToutiaoFeedLoader,
 * any other non-empty sdkType goes to loadFeedFragment, and with no usable config a qualifying tab
 * falls back to a config with sdkType "360". Each failure comes back as an error Observable rather
 * than being thrown.
 */
package app.tab.fragment

import androidx.fragment.app.Fragment
import app.strings.decode.StringDecoder
import app.common.log.FeedLog
import com.base.lib.core.app.context.ProxyWorks
import app.feed.FeedEnvironment
import com.app.home.data.TabGuard
import app.feed.source.FeedSourceManager
import app.feed.source.config.NewsFeedConfig
import app.main.core.config.feed.tab.TabConfig
import app.feed.source.config.ToutiaoFeedConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.LifecycleOwner

/**
 * allowFallback is passed on as the enabled flag, singleCategory picks the cache's first argument,
 * insetCompat reaches both loaders, and useCache sets the params' selected flag.
 */
class TabFeedLoader(val tabConfig: TabConfig.Item?,
                    val lifecycleOwner: LifecycleOwner,
                    val allowFallback: Boolean,
                    val singleCategory: Boolean,
                    val insetCompat: Boolean = false,
                    val useCache: Boolean = false) {

    fun load(): Observable<Fragment> {
        tabConfig?.let {
            // Fails for a non-empty type other than "4"; a tab with no type goes on to the legacy
            // check below.
            if (!it.type.isNullOrEmpty() && it.type != "4") {
                FeedLog.e("tab type is not match for 4 [${it.type}]")
                return Observable.error(IllegalStateException(StringDecoder.loadFailedRetry))
            }
        }
        // The three TabGuard checks run in this order, and the first one that holds ends the call.
        // It records 13 through its own record method, logs, and returns the same error, so the
        // later checks are never reached.
        if (TabGuard.isEnabledFor(ProxyWorks.INSTANCE.getContext())) {
            TabGuard.recordEvent(13)
            FeedLog.e("n ${StringDecoder.eventBlockedText}")
            return Observable.error(IllegalStateException(StringDecoder.loadFailedRetry))
        }
        if (TabGuard.isVersionLocked()) {
            TabGuard.recordVersion(13)
            FeedLog.e("n ${StringDecoder.versionBlockedText}")
            return Observable.error(IllegalStateException(StringDecoder.loadFailedRetry))
        }
        if (TabGuard.isTabLocked()) {
            TabGuard.recordTab(13)
            FeedLog.e("n ${StringDecoder.tabBlockedText}")
            return Observable.error(IllegalStateException(StringDecoder.loadFailedRetry))
        }
        val newsFeedConfig = getNewsFeedConfig()
        // A config whose sdkType is null or empty counts as no config, so control falls through to
        // the legacy branch below.
        if (newsFeedConfig != null && !newsFeedConfig.sdkType.isNullOrEmpty()) {
            return if (newsFeedConfig.isToutiao()) {
                ToutiaoFeedLoader(lifecycleOwner, ToutiaoFeedConfig(newsFeedConfig), insetCompat).loadToutiao()
            } else {
                // refresh runs only on this path; the Toutiao branch above passes the config on
                // without it.
                newsFeedConfig.refresh()
                loadFeedFragment(newsFeedConfig, allowFallback)
            }
        }
        tabConfig?.let {
            // Example: a tab with no type but a non-empty name passes here, and so does type "4".
            // A tab with no type and no name skips to the error below.
            if (!it.name.isNullOrEmpty() || it.type == "4") {
                FeedLog.i("compat v3 legacy tab news.")
                val legacyConfig = NewsFeedConfig().apply {
                    sdkType = "360"
                }
                return loadFeedFragment(legacyConfig, allowFallback)
            }
        }
        // This is reached when tabConfig is null and there is no usable config. The sdkType in the
        // message prints as null when no source is current.
        return Observable.error(IllegalStateException("feed source is confusion. [${newsFeedConfig?.sdkType}]"))
    }

    /**
     * Returns null when FeedSourceManager has no current source.
     */
    fun getNewsFeedConfig(): NewsFeedConfig? {
        return FeedSourceManager.current()?.config
    }

    fun loadFeedFragment(newsFeedConfig: NewsFeedConfig, enabled: Boolean): Observable<Fragment> {
        // A missing cache hook or any exception it throws becomes null, so the failure reaches
        // callers as an error emission, not a throw.
        val fragment = try {
            FragmentCache.cache?.apply(
                // 0 for a single-category feed, 1 otherwise
                if (singleCategory) 0 else 1,
                FragmentCache.TabParams(newsFeedConfig, enabled, insetCompat).apply {
                    selected = useCache
                }
            )
        } catch (ignored: Exception) {
            null
        }
        return if (fragment != null) {
            Observable.just(fragment)
        } else {
            Observable.error(IllegalStateException("normal feed, need self impl. sc: $singleCategory"))
        }
    }

    class ToutiaoFeedLoader(
        val lifecycleOwner: LifecycleOwner,
        val toutiao: ToutiaoFeedConfig,
        val insetCompat: Boolean
    ) {

        fun loadToutiao(): Observable<Fragment> {
            FeedLog.tag("kits").e("load tt ns: $toutiao")
            // If the route yields nothing or an object that is not ToutiaoNews, the safe cast
            // gives null and an error Observable is returned.
            val newsApi = ARouter.getInstance().build("/toutiaonews/news")
                .navigation() as? ToutiaoNews ?: return Observable.error(IllegalStateException("tt ns no impl"))
            // init is called on every load with the config's sdkType, tabId and newsType, before
            // the loader is created from the rest of the config.
            newsApi.init(
                ProxyWorks.INSTANCE.getContext(),
                toutiao.sdkType,
                toutiao.tabId,
                toutiao.newsType,
                FeedEnvironment.initOptions()
            )
            return newsApi.createNewsLoader(
                toutiao.channel, toutiao.category,
                toutiao.source, toutiao.requestId, toutiao.extra, toutiao.fromPage
            ).apply {
                // The loader is bound to lifecycleOwner before build produces the Observable.
                bindLifecycle(lifecycleOwner)
            }.build().run {
                if (insetCompat) {
                    // With insetCompat, map replaces each emitted fragment with the wrapped one.
                    // Otherwise the built Observable is returned unchanged.
                    return map { newsApi.wrapInsetCompatFragment(it) }
                }
                return this
            }
        }
    }
}
