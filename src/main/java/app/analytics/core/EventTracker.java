/*
 * Sends each event to the manager of App.context, with the label as the source; value is not
 * passed on.
 */
package app.analytics.core;

import com.obmeren.App;

import app.analytics.AnalyticsManager;

import java.util.Map;

/**
 * EventLogger's sink into the app's own analytics.
 */
public class EventTracker {
    public static void onEvent(String eventName, String label, String value, Map<String, Object> params) {
        AnalyticsManager.getInstance(App.context).track(label, eventName, params);
    }
}
