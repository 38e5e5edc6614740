package app.sync.model;

/**
 * Names of the parameters and events that App's analytics start-up sends.
 */
public class Keys {
    public static final String PID = "pid";
    public static final String SESSION_ID = "session_id";
    public static final String EVENT_START = "app_start";
}
