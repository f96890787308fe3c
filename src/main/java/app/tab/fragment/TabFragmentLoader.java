/*
 * Produces the Fragment for one configured tab as an Observable. The precondition checks and the
 * service lookup run when loadTabFragment is called, not on subscription. The first failing check
 * returns an error Observable that carries the same decoded retry message. When every check passes
 * and the router supplies a KuaiShouVideo, the returned chain emits the tab, asks the service to
 * prepare a FragmentResult from the tab's id, name and extra, and unwraps it to a Fragment through
 * FragmentExtractor.
 */
package app.tab.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.home.content.FragmentRequest;
import com.app.home.content.result.FragmentResult;
import com.app.home.data.TabGuard;
import app.main.core.config.feed.tab.TabConfig;
import com.base.lib.core.app.context.ProxyWorks;
import app.base.lib.ui.core.activity.ViActivity;
import com.base.lib.common.util.log.VpLogger;
import app.strings.decode.StringDecoder;
import com.tz.gg.thrid.kuaishou.KuaiShouVideo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class TabFragmentLoader {
    public final ViActivity activity;
    public final TabConfig.Item tab;

    public TabFragmentLoader(ViActivity hostActivity, TabConfig.Item tab) {
        this.activity = hostActivity;
        this.tab = tab;
    }

    public static final /* synthetic */ ViActivity access$getActivity$p(TabFragmentLoader tabFragmentLoader) {
        return tabFragmentLoader.activity;
    }

    // Only tabs of type "3" are served, through the KuaiShou video module
    public Observable<Fragment> loadTabFragment() {
        Observable<Fragment> observable;
        // A null tab fails with a NullPointerException; every other rejected case uses
        // IllegalStateException.
        if (this.tab == null) {
            VpLogger.log("tab is null, maybe closed.");
            observable = Observable.error(new NullPointerException(StringDecoder.INSTANCE.getLoadFailedRetry()));
        } else if (!"3".equals(this.tab.getType())) {
            VpLogger.log("tab type is not match for 3 [" + this.tab.getType() + "]");
            observable = Observable.error(new IllegalStateException(StringDecoder.INSTANCE.getLoadFailedRetry()));
        } else if (TabGuard.isEnabledFor(ProxyWorks.INSTANCE.getContext())) {
            TabGuard.recordEvent(4);
            VpLogger.log("vt " + StringDecoder.INSTANCE.getEventBlockedText());
            observable = Observable.error(new IllegalStateException(StringDecoder.INSTANCE.getLoadFailedRetry()));
        } else if (TabGuard.isVersionLocked()) {
            TabGuard.recordVersion(4);
            VpLogger.log("vt " + StringDecoder.INSTANCE.getVersionBlockedText());
            observable = Observable.error(new IllegalStateException(StringDecoder.INSTANCE.getLoadFailedRetry()));
        } else if (TabGuard.isTabLocked()) {
            TabGuard.recordTab(4);
            VpLogger.log("vt " + StringDecoder.INSTANCE.getTabBlockedText());
            observable = Observable.error(new IllegalStateException(StringDecoder.INSTANCE.getLoadFailedRetry()));
        } else {
            Object navigation = ARouter.getInstance().build("/kuaishouv/video").navigation();
            // As in RouterFragmentObservable, a navigation result of the wrong type or null counts
            // as not registered.
            KuaiShouVideo kuaiShouVideo = (KuaiShouVideo) (!(navigation instanceof KuaiShouVideo) ? null : navigation);
            if (kuaiShouVideo == null) {
                observable = Observable.error(new IllegalStateException("ks not impl"));
            } else {
                // Observable.just emits the tab only on subscription, so prepare runs on the
                // subscribing thread. The activity's lifecycle transformer is applied before the
                // map steps, so they run under that binding.
                observable = Observable.just(this.tab).compose(this.activity.bindToLifecycle()).map(new Function<TabConfig.Item, FragmentResult>() {
                    @Override
                    public final FragmentResult apply(TabConfig.Item tabCfg) {
                        try {
                            return kuaiShouVideo.prepare(TabFragmentLoader.access$getActivity$p(TabFragmentLoader.this),
                                    new FragmentRequest(tabCfg.getId(), tabCfg.getName(), tabCfg.getExtra()));
                        } catch (Throwable e) {
                            // Any Throwable from prepare, including Errors, is wrapped with its
                            // cause kept, so it reaches the subscriber as onError rather than
                            // escaping the map.
                            throw new RuntimeException("prepare ks error", e);
                        }
                    }
                }).map(FragmentExtractor.INSTANCE);
            }
        }
        return observable;
    }
}
