// Stand-in for the Baidu CPU content SDK's feed item.
package com.baidu.mobads.nativecpu;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getDesc();

    String getAuthor();

    String getBrandName();

    String getContentClickUrl();

    String getThumbUrl();

    List<String> getImageUrls();

    void onImpression(View view);

    void handleClick(View view);
}
