/*
 * Adapts one IBasicCPUData from the Baidu CPU SDK to the feed's entry type and passes its text and
 * link fields straight through. A click first runs an optional callback set by the owner, then
 * hands the view to the SDK. getImageUrl prefers the thumbnail and falls back to the first entry
 * of the image list.
 */
package app.feed.baidu;

import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.List;

import app.feature.content.news.feed.FeedEntry;
import kotlin.jvm.internal.Intrinsics;
import shared.ui.callback.Callback;

/** A feed entry of the Baidu CPU SDK. */
public final class BaiduFeed implements FeedEntry {
    public static final Companion Companion = new Companion();
    private final IBasicCPUData cpuData;
    /**
     * Optional; when it is null, handleClick goes straight to the SDK.
     */
    private Callback<View> onClickCallback;

    public BaiduFeed(IBasicCPUData cpuData) {
        Intrinsics.checkNotNullParameter(cpuData, "cpuData");
        this.cpuData = cpuData;
    }

    public final IBasicCPUData getCpuData() {
        return this.cpuData;
    }

    public final void setOnClickCallback(Callback<View> callback) {
        this.onClickCallback = callback;
    }

    /** The callback runs first, so the SDK opens the landing page with the current settings. */
    public final void handleClick(View view) {
        if (this.onClickCallback != null) {
            this.onClickCallback.onCallback(view);
        }
        this.cpuData.handleClick(view);
    }

    public final String getTitle() {
        return this.cpuData.getTitle();
    }

    public final String getDescription() {
        return this.cpuData.getDesc();
    }

    public final String getAuthor() {
        return this.cpuData.getAuthor();
    }

    public final String getSource() {
        return this.cpuData.getBrandName();
    }

    public final String getClickUrl() {
        return this.cpuData.getContentClickUrl();
    }

    public final String getImageUrl() {
        String thumb = this.cpuData.getThumbUrl();
        List<String> images = this.cpuData.getImageUrls();
        // A non-null thumb always wins; only a null thumb with a non-empty list picks the first
        // image. For example, a null thumb with ["a","b"] gives "a", while a null thumb with an
        // empty or null list gives null.
        return thumb != null || images == null || images.isEmpty() ? thumb : images.get(0);
    }

    public final List<String> getImageList() {
        return this.cpuData.getImageUrls();
    }

    public static final class Companion {
        /**
         * Only wraps the data; the constructor rejects a null argument.
         */
        public final BaiduFeed from(IBasicCPUData data) {
            return new BaiduFeed(data);
        }
    }
}
