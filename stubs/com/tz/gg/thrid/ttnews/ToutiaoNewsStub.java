// Stand-in for the Toutiao news SDK: builds a plain page naming the tab, channel and category, and wraps it clear of the system bars.
package com.tz.gg.thrid.ttnews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.tz.gg.thrid.PageFragment;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * The tab-argument init keeps only tabId, and each loader emits one text page reading
 * tabId/channel/category, so it starts with "null" before that init; bindLifecycle does nothing,
 * and wrapInsetCompatFragment puts the content in a frame that fits system windows.
 */
public final class ToutiaoNewsStub implements ToutiaoNews {
    private String tabId;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Context context, String sdkType, String tabId, String newsType, Map<String, String> options) {
        this.tabId = tabId;
    }

    @Override
    public NewsLoader createNewsLoader(String channel, String category, String source, String requestId, String extra, String fromPage) {
        String text = tabId + "/" + channel + "/" + category;
        return new NewsLoader() {
            @Override
            public void bindLifecycle(LifecycleOwner owner) {
            }

            @Override
            public Observable<Fragment> build() {
                return Observable.just(PageFragment.of(text));
            }
        };
    }

    @Override
    public Fragment wrapInsetCompatFragment(Fragment fragment) {
        InsetFragment wrapper = new InsetFragment();
        wrapper.content = fragment;
        return wrapper;
    }

    /** Keeps its content clear of the system bars. */
    public static final class InsetFragment extends Fragment {
        public Fragment content;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(View.generateViewId());
            frame.setFitsSystemWindows(true);
            return frame;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (content != null) {
                getChildFragmentManager().beginTransaction().replace(view.getId(), content).commit();
            }
        }
    }
}
