package com.device.rom.info;

/** Stand-in for the ROM info library's holder: one RomInfo. */
public final class RomInfoHolder {
    private static final RomInfo INSTANCE = new RomInfo();

    private RomInfoHolder() {
    }

    public static RomInfo getInstance() {
        return INSTANCE;
    }
}
