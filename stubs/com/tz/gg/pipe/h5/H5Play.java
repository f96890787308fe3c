// Stand-in for the H5 play SDK's service interface (route /h5/play); H5PlayStub implements it.
package com.tz.gg.pipe.h5;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface H5Play extends IProvider {
    void open(Context context);
}
