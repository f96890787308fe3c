package com.sdk.proxy.system;

/** Stand-in for the proxy SDK's system facts: the operating system's name. */
public final class SystemInfo {
    public final String getOsName() {
        return System.getProperty("os.name");
    }
}
