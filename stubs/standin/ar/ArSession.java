// Stand-in for the AR engines' sessions (Huawei AR Engine, ARCore), whose tracking needs a phone's camera and natives: it finds a floor once a run or test has chosen the points the camera is aimed at, and hands them one after another.
package standin.ar;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ArSession {
    private static final List<float[]> AIMS = new ArrayList<>();
    private static int next;
    private boolean running;

    /** Chooses the points (x, y, z in metres) the camera is aimed at, in order; none: no floor is found. */
    public static void aimAt(float[]... points) {
        AIMS.clear();
        for (float[] p : points) {
            AIMS.add(p.clone());
        }
        next = 0;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public boolean isTracking() {
        return running && !AIMS.isEmpty();
    }

    /** The point the tap's ray hits: the one the camera is aimed at, or null while nothing is tracked. */
    public float[] hitTest(MotionEvent tap) {
        return isTracking() ? AIMS.get(next).clone() : null;
    }

    /** Places an anchor with the engine's pose of a hit; the camera then turns to the next chosen point. */
    public <P> Anchor<P> createAnchor(P pose) {
        next = Math.min(next + 1, Math.max(AIMS.size() - 1, 0));
        return new Anchor<>(pose);
    }

    /** An anchor the session placed. */
    public static class Anchor<P> {
        private final P pose;

        Anchor(P pose) {
            this.pose = pose;
        }

        public P getPose() {
            return pose;
        }
    }
}
