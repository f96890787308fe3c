// Stand-in for the Baidu CPU content SDK: answers each page of a channel at once with items made from the request.
package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {
    private final String appsid;
    private final CPUAdListener listener;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setLpFontSize(CpuLpFontSize size) {
        this.lpFontSize = size;
    }

    /**
     * Answers synchronously on the caller's thread: a page below 1 or a negative channel gets
     * onAdError code 1, any other request ten items with one to three images each, while the real
     * SDK loads pages over the network and calls back later.
     */
    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        if (pageIndex <= 0 || channelId < 0) {
            listener.onAdError("bad request: page " + pageIndex + ", channel " + channelId, 1);
            return;
        }
        List<IBasicCPUData> items = new ArrayList<>();
        for (int n = 1; n <= 10; n++) {
            items.add(new Item(channelId + "/" + pageIndex + "/" + n, 1 + n % 3));
        }
        listener.onAdLoaded(items);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int code);
    }

    /** An item of a channel's page; a click opens its content page. */
    private final class Item implements IBasicCPUData {
        private final String key;
        private final List<String> images = new ArrayList<>();

        Item(String key, int imageCount) {
            this.key = key;
            for (int i = 1; i <= imageCount; i++) {
                images.add("https://example.com/cpu/" + key + "/" + i + ".jpg");
            }
        }

        @Override
        public String getTitle() {
            return "Feed " + key;
        }

        @Override
        public String getDesc() {
            return "Channel " + key.substring(0, key.indexOf('/'));
        }

        @Override
        public String getAuthor() {
            return appsid;
        }

        @Override
        public String getBrandName() {
            return "cpu";
        }

        @Override
        public String getContentClickUrl() {
            return "https://example.com/cpu/" + key + "?font=" + lpFontSize.name().toLowerCase();
        }

        @Override
        public String getThumbUrl() {
            return images.get(0);
        }

        @Override
        public List<String> getImageUrls() {
            return images;
        }

        @Override
        public void onImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getContentClickUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
