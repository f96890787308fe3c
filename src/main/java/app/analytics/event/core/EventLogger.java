package app.analytics.event.core;

import com.sdk.proxy.api.EventSink;

/** Hands the app's analytics events to the event sink that the app's start registers. */
public final class EventLogger {
    public static final EventLogger instance = new EventLogger();
    private EventSink sink;

    private EventLogger() {
    }

    public final void setSink(EventSink sink) {
        this.sink = sink;
    }

    public final void logEvent(String name) {
        if (sink != null) {
            sink.logEvent(name);
        }
    }
}
