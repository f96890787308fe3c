/*
 * Passes every lifecycle event into a BehaviorSubject from construction on. bindToLifecycle turns
 * that subject into an RxLifecycle transformer that ends a stream once ON_DESTROY is emitted.
 */
package app.base.lib.ui.core.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The app's base activity: streams composed with {@link #bindToLifecycle()} end when the activity is
 * destroyed.
 */
public class ViActivity extends AppCompatActivity {
    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();

    public ViActivity() {
        // The observer is registered in the constructor so that the subject sees events from
        // ON_CREATE on. The BehaviorSubject replays the latest event to subscribers that arrive
        // later.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleEvents.onNext(event));
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, Lifecycle.Event.ON_DESTROY);
    }
}
