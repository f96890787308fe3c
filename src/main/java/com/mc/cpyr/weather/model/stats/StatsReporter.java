/*
 * Each method sends one fixed event name, with no parameters, to the shared EventLogger instance,
 * so call sites carry no event strings.
 */
package com.mc.cpyr.weather.model.stats;

import app.analytics.event.core.EventLogger;

/** The home screen's analytics events. */
public final class StatsReporter {
    /**
     * Only static methods; the private constructor stops instances being made.
     */
    private StatsReporter() {
    }

    public static void reportPermissionAllowed() {
        EventLogger.instance.logEvent("home_permission_allow");
    }

    public static void reportPermissionRequest() {
        EventLogger.instance.logEvent("app_reqpermission_show");
    }

    public static void reportRefresh() {
        EventLogger.instance.logEvent("home_red_click");
    }

    public static void reportCityClick() {
        EventLogger.instance.logEvent("home_city_click");
    }

    public static void reportShareClick() {
        EventLogger.instance.logEvent("home_share_click");
    }
}
