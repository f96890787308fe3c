/*
 * Routes onCreateView to the subclass's createContentView. It also records every lifecycle event
 * of the fragment into a BehaviorSubject from construction on. bindToLifecycle builds an
 * RxLifecycle transformer on that subject that ends a stream at ON_DESTROY.
 */
package app.common.ui.kit.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The app's dialog base: subclasses give the content view; streams composed with
 * {@link #bindToLifecycle()} end when the dialog is destroyed.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();

    public BaseDialogFragment() {
        // This observes the fragment's own lifecycle, not its view's, so ON_DESTROY arrives when
        // the fragment itself is destroyed and not when only its view is torn down.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleEvents.onNext(event));
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever createContentView returns becomes the dialog's view.
        return createContentView(inflater, container, savedInstanceState);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, Lifecycle.Event.ON_DESTROY);
    }
}
