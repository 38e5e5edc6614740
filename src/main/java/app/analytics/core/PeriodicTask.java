package app.analytics.core;

import android.os.Handler;

/**
 * A runnable that is posted on a handler again and again, interval milliseconds apart.
 */
public class PeriodicTask {
    public final Handler handler;
    public final Runnable runnable;
    public final long interval;

    public PeriodicTask(Handler handler, Runnable runnable, long interval) {
        this.handler = handler;
        this.runnable = runnable;
        this.interval = interval;
    }
}
