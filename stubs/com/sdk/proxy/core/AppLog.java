package com.sdk.proxy.core;

import base.log.VLog;
import core.common.AppConfig;

/** Stand-in for the proxy SDK's core: its logger and the project id (manifest meta-data "PROJECT_ID"). */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();
    private static final VLog.Logger logger = VLog.scoped("sdk");

    private AppLog() {
    }

    public final VLog.Logger getLogger() {
        return logger;
    }

    public final String getProjectId() {
        String id = AppConfig.INSTANCE.meta("PROJECT_ID");
        return id == null ? "" : id;
    }
}
