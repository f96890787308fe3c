/*
 * Wraps a dialog in an Observable that shows the dialog when subscribed. It emits the last code
 * passed to setResult when the owner fragment reaches ON_DESTROY.
 */
package com.dn.vi.app.scaffold;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Shows a dialog and emits the result code set on it, once, when the owner is destroyed; 0
 * (RESULT_CANCELED) when none was set.
 */
public class ReactiveFragmentResultObserver {
    private final Fragment owner;
    /**
     * Starts at 0, and the last setResult call before ON_DESTROY is the value emitted.
     */
    private int result;

    public ReactiveFragmentResultObserver(Fragment owner) {
        this.owner = owner;
    }

    public Observable<Integer> observeResult(FragmentManager manager, String tag, DialogFragment dialog) {
        // The body runs once per subscription, so each subscriber shows the dialog again and adds
        // its own observer.
        return Observable.<Integer>create(emitter -> {
            // Watches the owner's lifecycle, not the dialog's. Closing the dialog alone emits
            // nothing.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            });
            // The observer is added before the dialog is shown, so it is in place however quickly
            // the dialog ends.
            dialog.show(manager, tag);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    public void setResult(int code) {
        result = code;
    }
}
