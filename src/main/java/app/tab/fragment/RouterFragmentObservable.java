/*
 * Turns a router path lookup into an Observable that emits at most one Fragment. Each subscription
 * creates a RouterFragmentObserver, hands it to the subscriber as its Disposable, then runs the
 * lookup synchronously on the subscribing thread. A Fragment result produces onNext then
 * onComplete; any other result produces onError with a NullPointerException naming the path. No
 * event is sent once the subscriber has disposed.
 */
package app.tab.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class RouterFragmentObservable extends Observable<Fragment> {

    public final String routerPath;

    public RouterFragmentObservable(String routerPath) {
        this.routerPath = routerPath;
    }

    public static final /* synthetic */ String access$getRouterPath$p(RouterFragmentObservable routerFragmentObservable) {
        return routerFragmentObservable.routerPath;
    }

    @Override
    public void subscribeActual(Observer<? super Fragment> observer) {
        RouterFragmentObserver routerFragmentObserver = new RouterFragmentObserver(observer);
        // onSubscribe must come before run so the subscriber holds the Disposable before any event
        // arrives, and can dispose early to suppress them.
        observer.onSubscribe(routerFragmentObserver);
        routerFragmentObserver.run();
    }

    // Resolves the router path once and emits the fragment, or an error when none is registered
    public final class RouterFragmentObserver extends MainThreadDisposable implements Runnable {

        public final Observer<? super Fragment> observer;

        public RouterFragmentObserver(Observer<? super Fragment> observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            Object navigation = ARouter.getInstance().build(RouterFragmentObservable.access$getRouterPath$p(RouterFragmentObservable.this)).navigation();
            // Any navigation result that is not a Fragment, including null, counts as missing.
            Fragment fragment = (Fragment) (!(navigation instanceof Fragment) ? null : navigation);
            if (fragment == null) {
                if (!isDisposed()) {
                    this.observer.onError(new NullPointerException("no fragment found, by path ("
                            + RouterFragmentObservable.access$getRouterPath$p(RouterFragmentObservable.this) + ")"));
                }
                return;
            }
            if (!isDisposed()) {
                this.observer.onNext(fragment);
                this.observer.onComplete();
            }
        }

        /**
         * There is nothing to release here; the isDisposed checks in run are what stop emission.
         */
        @Override
        public void onDispose() {
        }
    }
}
