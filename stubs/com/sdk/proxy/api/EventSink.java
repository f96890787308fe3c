package com.sdk.proxy.api;

import java.util.Map;

/** Stand-in for the proxy SDK's event sink interface: where the app's analytics events go. */
public interface EventSink {
    void logEvent(String event, Map<String, String> map);

    void logEvent(String event);
}
