/*
 * Adapts a FragmentResult to its Fragment so it can be passed straight to an RxJava map step. The
 * shared INSTANCE keeps no state.
 */
package app.tab.fragment;

import androidx.fragment.app.Fragment;

import com.app.home.content.result.FragmentResult;

import io.reactivex.rxjava3.functions.Function;

public final class FragmentExtractor<T, R> implements Function<FragmentResult, Fragment> {
    public static final FragmentExtractor INSTANCE = new FragmentExtractor<>();

    public FragmentExtractor() {
    }

    @Override
    public final Fragment apply(FragmentResult fragmentResult) {
        return fragmentResult.getFragment();
    }
}
