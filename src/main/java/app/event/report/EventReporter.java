/*
 * Implements the event sink by logging each event name to an "event"-scoped logger, adding only
 * the entry count for the map form.
 */
package app.event.report;

import java.util.Map;

import base.log.VLog;
import com.sdk.proxy.api.EventSink;

public final class EventReporter implements EventSink {
    public final VLog.Logger getLogger() {
        return VLog.scoped("event");
    }

    @Override
    public void logEvent(String event, Map<String, String> map) {
        getLogger().log("ev: " + event + ", with map [" + map.size() + ']');
    }

    @Override
    public void logEvent(String event) {
        getLogger().log("ev: " + event);
    }
}
