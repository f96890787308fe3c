/*
 * Base for screens that pair a data binding with a view model. onCreateView inflates
 * getLayoutId(), finds B from the subclass's generic superclass and calls B's static bind(View).
 * onViewCreated creates the view model if needed, then runs initView, initObserver and initData in
 * that order. Lifecycle events feed a BehaviorSubject, which bindLifecycle turns into an Rx
 * transformer that ends at ON_DESTROY, and onDestroy cancels the coroutine scope.
 */
package modules.core.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModel;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import java.lang.reflect.ParameterizedType;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The screens' base: inflates {@link #getLayoutId()} into the binding B (through B's static
 * bind(View)), then runs initView, initObserver and initData once the view exists.
 */
public abstract class BaseVmFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private final BehaviorSubject<Lifecycle.Event> lifecycleEvents = BehaviorSubject.create();
    private final CoroutineScope mainScope = CoroutineScopeKt.MainScope();
    private B mBinding;
    private VM viewModel;

    public BaseVmFragment() {
        // Registered in the constructor so the subject receives every lifecycle event from
        // creation on; being a BehaviorSubject, it replays the latest event to late subscribers.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> lifecycleEvents.onNext(event));
    }

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public void initView() {
    }

    public void initObserver() {
    }

    public void initData() {
    }

    public final B getMBinding() {
        return mBinding;
    }

    public final VM viewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }

    public final CoroutineScope getMainScope() {
        return mainScope;
    }

    public final <T> LifecycleTransformer<T> bindLifecycle() {
        return RxLifecycle.bindUntilEvent(lifecycleEvents, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Works only when the concrete class extends BaseVmFragment directly with real type
        // arguments; argument 0 is B.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creates the view model before the hooks so they can use it; initObserver runs before
        // initData.
        viewModel();
        initView();
        initObserver();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels with no cause, so coroutines launched on this scope after destroy are cancelled
        // at once.
        CoroutineScopeKt.cancel(mainScope, null);
    }
}
