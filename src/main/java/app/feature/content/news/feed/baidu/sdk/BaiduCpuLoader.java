/*
 * Wraps one NativeCPUManager, which reports back through this listener. Each load call returns an
 * Observable that, when subscribed, stores its emitter and asks for nextPage; onAdLoaded or
 * onAdError then finishes whichever emitter was stored last. The page advances only on success, so
 * a failed load asks for the same page again next time.
 */
package app.feature.content.news.feed.baidu.sdk;

import android.content.Context;

import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/** Loads the Baidu CPU SDK's feeds page by page: each load asks for the next page of the category. */
public final class BaiduCpuLoader implements NativeCPUManager.CPUAdListener {
    private final NativeCPUManager manager;
    private ObservableEmitter<List<IBasicCPUData>> emitter;
    /**
     * Pages start at 1 and go up by one after each successful load.
     */
    private int nextPage = 1;

    public BaiduCpuLoader(Context context, String appId) {
        this.manager = new NativeCPUManager(context, appId, this);
    }

    public final Observable<List<IBasicCPUData>> load(int cateId) {
        return Observable.create(emitter -> {
            this.emitter = emitter;
            // Runs once per subscription, so each subscriber starts its own SDK request and
            // replaces the stored emitter.
            this.manager.loadAd(this.nextPage, cateId, true);
        });
    }

    /** 0 to 4: small to extra-extra-large landing page text. */
    public final void setLandingPageStyle(int style) {
        // style indexes the enum in declaration order; a value outside its range throws
        // ArrayIndexOutOfBoundsException.
        this.manager.setLpFontSize(CpuLpFontSize.values()[style]);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        this.nextPage++;
        this.emitter.onNext(list);
        this.emitter.onComplete();
    }

    @Override
    public void onAdError(String msg, int code) {
        this.emitter.onError(new IllegalStateException("baidu cpu error " + code + ": " + msg));
    }
}
