package app.analytics;

import android.view.Choreographer;

/**
 * Counts the frames drawn while the analytics watch frames, asking for the next frame each time.
 */
public class FrameTicker implements Choreographer.FrameCallback {
    private final AnalyticsManager manager;
    public long frames;

    public FrameTicker(AnalyticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        frames++;
        if (manager.shouldTrackFrames()) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
