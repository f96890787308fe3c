/*
 * Resolves which city the weather app should use. loadAutoLocation emits -3 when a stored current
 * city loads, and otherwise shows this full-screen dialog and relays the result code the dialog
 * sets later. Once the activity is created, the dialog requests a location tied to its lifecycle.
 * On the main thread it either stores and switches to the found city (code -1) or opens manual
 * city selection (code -2), then dismisses itself. The observer field links the dialog to the
 * waiting caller.
 */
package app.weather.location.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

import app.common.ui.kit.base.dialog.BaseDialogFragment;
import app.common.ui.kit.base.dialog.util.Toasts;
import com.lib.frame.route.NavigationUtil;
import app.cache.lookup.CityManager;
import modules.weather.feature.data.city.model.City;
import app.weather.main.location.R;
import app.weather.main.location.databinding.AutoGpsBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.ObservableSource;

public final class AutoLocationFragment extends BaseDialogFragment {

    /**
     * Assigned in createContentView, so it is null until the content view has been inflated.
     */
    public AutoGpsBinding binding;
    /**
     * Created lazily by observeLocation and reused across calls; it stays null if the dialog is
     * shown any other way.
     */
    public ReactiveFragmentResultObserver observer;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AutoGpsBinding viewBinding = AutoGpsBinding.inflate(inflater, container, false);
        binding = viewBinding;
        return viewBinding.getRoot();
    }

    // A loaded city yields -3; if loading fails, this dialog is shown and its result is returned.
    public final Observable<Integer> loadAutoLocation(FragmentManager fm) {
        // flatMap replaces each loaded city with -3. If the load completes without emitting, no
        // value arrives and the dialog is never shown.
        Observable<Integer> single = CityManager.INSTANCE.store().loadCurrentCity().flatMap(FallbackCityMapper.INSTANCE)
            .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Integer>>() {
                @Override
                public final ObservableSource<? extends Integer> apply(Throwable e) {
                    // Only an error from loading or mapping reaches here; the result then comes
                    // from this dialog under the tag "autoLocation".
                    return AutoLocationFragment.this.observeLocation(fm, "autoLocation");
                }
            });
        return single;
    }

    public final Observable<Integer> observeLocation(FragmentManager manager, String tag) {
        // Reusing one observer means repeated calls share the same result channel instead of
        // creating a new one each time.
        if (observer == null) {
            observer = new ReactiveFragmentResultObserver(this);
        }
        ReactiveFragmentResultObserver observer = this.observer;
        Intrinsics.checkNotNull(observer);
        return observer.observeResult(manager, tag, this);
    }

    public final void setResultCode(int code) {
        ReactiveFragmentResultObserver observer = this.observer;
        // Without an observer the code is silently dropped and no caller is notified.
        if (observer != null) {
            observer.setResult(code);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the dialog's activity is created, a new location request starts.
        locateAndSave();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    public final void locateAndSave() {
        CityManager cityManager = CityManager.INSTANCE;
        Context context = requireContext();
        // bindToLifecycle ends the request with the fragment; observeOn moves callbacks to the
        // main thread so they can show toasts and dismiss.
        Flowable<City> location = cityManager.rxLocation(context).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
        // On failure the user picks a city by hand (-2); on success the located city is stored (-1).
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
            @Override
            public final Unit invoke(Throwable it) {
                Toasts.show(AutoLocationFragment.this, "定位失败，请手动指定城市。");
                Context context = AutoLocationFragment.this.requireContext();
                NavigationUtil.open(context, "/weather/city/fragment");
                // The code is set before dismissing, so it is already in place when the dialog
                // closes.
                AutoLocationFragment.this.setResultCode(-2);
                AutoLocationFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        };
        Function1<City, Unit> onNext = new Function1<City, Unit>() {
            @Override
            public final Unit invoke(City city) {
                // The located city is both recorded as the location city and made the active city.
                CityManager.INSTANCE.setLocationCity(city);
                CityManager.INSTANCE.switchCity(city);
                String cityName = city.getName();
                Toasts.show(AutoLocationFragment.this, "成功定位到城市: " + cityName);
                AutoLocationFragment.this.setResultCode(-1);
                AutoLocationFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        };
        // The returned Disposable is not kept; the lifecycle binding above is what ends the
        // subscription.
        location.subscribe(onNext::invoke, onError::invoke);
    }
}
