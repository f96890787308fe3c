package app.common.ui.kit.base.dialog;

import androidx.fragment.app.FragmentManager;

import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

import io.reactivex.rxjava3.core.Observable;

/** A dialog shown for a result: the code set with {@link #setResult(int)} is emitted once it is gone. */
public abstract class ResultDialogFragment extends BaseDialogFragment {
    private final ReactiveFragmentResultObserver resultObserver = new ReactiveFragmentResultObserver(this);

    public final Observable<Integer> showForResult(FragmentManager manager, String tag) {
        return resultObserver.observeResult(manager, tag, this);
    }

    public final void setResult(int code) {
        resultObserver.setResult(code);
    }
}
