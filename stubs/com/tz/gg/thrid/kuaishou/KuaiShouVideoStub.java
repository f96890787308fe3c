// Stand-in for the KuaiShou video SDK: prepares a plain page naming the requested tab.
package com.tz.gg.thrid.kuaishou;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.app.home.content.FragmentRequest;
import com.app.home.content.result.FragmentResult;
import com.tz.gg.thrid.PageFragment;

public final class KuaiShouVideoStub implements KuaiShouVideo {
    @Override
    public void init(Context context) {
    }

    @Override
    public FragmentResult prepare(FragmentActivity activity, FragmentRequest request) {
        return new FragmentResult(PageFragment.of(request.getName()));
    }
}
