// Stand-in for the Toutiao news SDK wrapper's provider interface (route /toutiaonews/news).
package com.tz.gg.thrid.ttnews;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Provider through which tab setup, news page loaders and system-bar inset wrapping are reached.
 */
public interface ToutiaoNews extends IProvider {
    void init(Context context, String sdkType, String tabId, String newsType, Map<String, String> options);

    NewsLoader createNewsLoader(String channel, String category, String source, String requestId, String extra, String fromPage);

    Fragment wrapInsetCompatFragment(Fragment fragment);

    interface NewsLoader {
        void bindLifecycle(LifecycleOwner owner);

        Observable<Fragment> build();
    }
}
