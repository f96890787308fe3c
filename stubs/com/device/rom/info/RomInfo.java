package com.device.rom.info;

import android.os.Build;

/** Stand-in for the ROM info library: the ROM's build display name as its UI version. */
public final class RomInfo {
    public final String getOsUi() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }
}
