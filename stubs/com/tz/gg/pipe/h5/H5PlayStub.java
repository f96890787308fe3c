// Stand-in for the H5 play SDK (its games and server are not rebuilt): a plain dialog naming the H5 play.
package com.tz.gg.pipe.h5;

import android.app.AlertDialog;
import android.content.Context;

public final class H5PlayStub implements H5Play {
    @Override
    public void init(Context context) {
    }

    @Override
    public void open(Context context) {
        new AlertDialog.Builder(context).setTitle("H5 play").setPositiveButton(android.R.string.ok, null).show();
    }
}
