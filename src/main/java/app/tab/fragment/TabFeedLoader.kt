package app.tab.fragment

import androidx.fragment.app.Fragment
import app.common.config.TextConfig
import app.common.log.FeedLog
import app.common.runtime.FeedRuntime
import app.feed.FeedEnvironment
import app.feed.FeedGuard
import app.feed.source.FeedSourceManager
import app.feed.source.config.NewsFeedConfig
import app.feed.source.config.TabSettings
import app.feed.source.config.ToutiaoFeedConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.LifecycleOwner

class TabFeedLoader(val tabConfig: TabSettings.TabConfig?,
                    val lifecycleOwner: LifecycleOwner,
                    val allowFallback: Boolean,
                    val singleCategory: Boolean,
                    val insetCompat: Boolean = false,
                    val useCache: Boolean = false) {

    fun load(): Observable<Fragment> {
        tabConfig?.let {
            // Fails only when tabType is null or empty; any non-empty type, including "4", passes.
            if (it.tabType.isNullOrEmpty() && it.tabType != "4") {
                FeedLog.e("tab type is not match for 4 [${it.tabType}]")
                return Observable.error(IllegalStateException(TextConfig.loadFailedRetry))
            }
        }
        // The guards run in this order and the first match wins; each records state 13 and returns
        // the same retry message.
        if (FeedGuard.shouldRetry(FeedRuntime.getContext())) {
            FeedGuard.setState(13)
            FeedLog.e("n ${TextConfig.retryText}")
            return Observable.error(IllegalStateException(TextConfig.loadFailedRetry))
        }
        if (FeedGuard.isFailed()) {
            FeedGuard.setFailState(13)
            FeedLog.e("n ${TextConfig.failedText}")
            return Observable.error(IllegalStateException(TextConfig.loadFailedRetry))
        }
        if (FeedGuard.isLocked()) {
            FeedGuard.lock(13)
            FeedLog.e("n ${TextConfig.lockedText}")
            return Observable.error(IllegalStateException(TextConfig.loadFailedRetry))
        }
        val newsFeedConfig = getNewsFeedConfig()
        // A current source with a non-empty sdkType takes precedence over the legacy tab path
        // below.
        if (newsFeedConfig != null && !newsFeedConfig.sdkType.isNullOrEmpty()) {
            return if (newsFeedConfig.isToutiao()) {
                ToutiaoFeedLoader(lifecycleOwner, ToutiaoFeedConfig(newsFeedConfig), allowFallback).loadToutiao()
            } else {
                // Refreshed before the fragment is built from it.
                newsFeedConfig.refresh()
                loadFeedFragment(newsFeedConfig, allowFallback)
            }
        }
        tabConfig?.let {
            // A legacy tab, with a name or type "4", falls back to a "360" source.
            if (!it.tabName.isNullOrEmpty() || it.tabType == "4") {
                FeedLog.i("compat v3 legacy tab news.")
                val legacyConfig = NewsFeedConfig().apply {
                    sdkType = "360"
                }
                return loadFeedFragment(legacyConfig, allowFallback)
            }
        }
        // Reached when no source sdkType is set and the tab is not legacy; the sdkType in the
        // message may be null.
        return Observable.error(IllegalStateException("feed source is confusion. [${newsFeedConfig?.sdkType}]"))
    }

    fun getNewsFeedConfig(): NewsFeedConfig? {
        return FeedSourceManager.current()?.config
    }

    fun loadFeedFragment(newsFeedConfig: NewsFeedConfig, enabled: Boolean): Observable<Fragment> {
        // A missing transform or any exception it throws becomes null, so the failure reaches
        // callers as an error emission, not a throw.
        val fragment = try {
            FeedFragments.transform?.apply(
                // 0 for a single-category feed, 1 otherwise
                if (singleCategory) 0 else 1,
                FeedFragments.TabParams(newsFeedConfig, enabled, insetCompat).apply {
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
            // A missing route or a provider of another type gives an error instead of a cast
            // exception.
            val newsApi = ARouter.getInstance().build("/toutiaonews/news")
                .navigation() as? ToutiaoNews ?: return Observable.error(IllegalStateException("tt ns no impl"))
            newsApi.init(
                FeedRuntime.getContext(),
                toutiao.sdkType,
                toutiao.tabId,
                toutiao.newsType,
                FeedEnvironment.initOptions()
            )
            return newsApi.createNewsLoader(
                toutiao.channel, toutiao.category,
                toutiao.source, toutiao.requestId, toutiao.extra, toutiao.fromPage
            ).apply {
                // Bound before build so the built loader follows the owner's lifecycle.
                bindLifecycle(lifecycleOwner)
            }.build().run {
                if (insetCompat) {
                    // Wraps every emitted fragment.
                    return map { newsApi.wrapInsetCompatFragment(it) }
                }
                return this
            }
        }
    }
}
