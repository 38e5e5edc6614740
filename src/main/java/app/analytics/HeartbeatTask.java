package app.analytics;

import app.analytics.core.PeriodicTask;

import java.util.HashMap;

/**
 * Records the "still running" event with the start parameters, then posts itself again after the
 * manager's heartbeat interval.
 */
public class HeartbeatTask implements Runnable {
    public static final String EVENT_HEARTBEAT = "app_heartbeat";
    private final AnalyticsManager manager;
    private final HashMap<String, Object> params;

    public HeartbeatTask(AnalyticsManager manager, HashMap<String, Object> params) {
        this.manager = manager;
        this.params = params;
    }

    @Override
    public void run() {
        manager.track(null, EVENT_HEARTBEAT, params);
        PeriodicTask task = manager.periodicTask;
        if (task != null) {
            task.handler.postDelayed(task.runnable, task.interval);
        }
    }
}
