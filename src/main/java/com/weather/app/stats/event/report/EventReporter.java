/*
 * One shared instance logs the red pack page's rule click under a fixed event name.
 */
package com.weather.app.stats.event.report;

import app.analytics.event.core.EventLogger;

/** The red pack page's analytics events. */
public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public final void reportRuleClick() {
        EventLogger.instance.logEvent("redpack_rule_click");
    }
}
