package com.sdk.proxy.api.wall;

/** Stand-in for the proxy SDK's wallpaper service holder: no wallpaper service here, so never ready. */
public final class DecoderHolder {
    public static Decoder decoder = () -> false;

    private DecoderHolder() {
    }

    public interface Decoder {
        boolean isReady();
    }
}
