package app.analytics.core.tracking;

/**
 * The switch for the app's own analytics: while it is off, no event is recorded.
 */
public class Tracker {
    private static volatile boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
