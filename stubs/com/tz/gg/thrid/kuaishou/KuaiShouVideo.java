// Stand-in for the KuaiShou video SDK wrapper's provider interface (route /kuaishouv/video).
package com.tz.gg.thrid.kuaishou;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.app.home.content.FragmentRequest;
import com.app.home.content.result.FragmentResult;

public interface KuaiShouVideo extends IProvider {
    FragmentResult prepare(FragmentActivity activity, FragmentRequest request);
}
