package common.ruler.ar.presenter;

import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import standin.ar.ArSession;

/**
 * Runs one AR measurement for a screen: the engine's session and the anchors the user places, one
 * at a time, where the tap at the surface's centre hits (what the camera is aimed at). The surface
 * draws them and asks the session through the tap helper what the camera aims at in each frame;
 * the static methods give the lengths, areas and volumes the surfaces show. Subclasses make the
 * engine's anchors and carry the other method names their screens call.
 */
public abstract class MeasurePresenter<A extends MeasurePresenter.Placed> {
    /** An anchor as the measurement reads it. */
    public interface Placed {
        /** x, y, z in metres. */
        float[] translation();

        /** Marks the anchor as the end of a run of the outline: no line joins it to the next. */
        void setEndsRun(boolean end);
    }

    /** A point aimed at closer than this (metres) to the first of three or more closes the outline. */
    static final double CLOSE_DISTANCE = 0.05;

    protected final ArSession session = new ArSession();
    private final ArRulerContract.Callback view;
    private final List<A> anchorList = new ArrayList<>();
    /** The anchors at which the outline was cut, in order. */
    private final List<A> anchorListTop = new ArrayList<>();
    /** Where the camera is aimed (NaN while no floor is found); the surface keeps it current. */
    private final float[] point = {Float.NaN, Float.NaN, Float.NaN};
    /** The tap at the surface's centre that hit tests are made with. */
    private final MotionEvent motionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);

    protected MeasurePresenter(ArRulerContract.Callback view) {
        this.view = view;
    }

    /** Places the engine's anchor at a hit. */
    protected abstract A anchorAt(float[] hit);

    public void addPoint() {
        float[] hit = session.hitTest(motionEvent);
        if (hit == null) {
            view.showSnackBar("未检测到平面，请对准地面");
        } else if (anchorList.size() >= 3 && distance(hit, anchorList.get(0).translation()) < CLOSE_DISTANCE) {
            anchorList.add(anchorList.get(0));
        } else {
            anchorList.add(anchorAt(hit));
        }
    }

    public void start() {
        addPoint();
    }

    public void undo() {
        if (!anchorList.isEmpty()) {
            A last = anchorList.remove(anchorList.size() - 1);
            if (!anchorList.contains(last) && anchorListTop.remove(last)) {
                last.setEndsRun(false);
            }
        }
    }

    public void removeLast() {
        undo();
    }

    public void clearAll() {
        anchorList.clear();
        anchorListTop.clear();
    }

    /** Ends the outline's current run at the last anchor. */
    public void cut() {
        if (!anchorList.isEmpty()) {
            A last = anchorList.get(anchorList.size() - 1);
            if (!anchorListTop.contains(last)) {
                last.setEndsRun(true);
                anchorListTop.add(last);
            }
        }
    }

    public void resume() {
        session.resume();
    }

    public void pause() {
        session.pause();
    }

    public void release() {
        pause();
        clearAll();
    }

    public List<A> getAnchorList() {
        return anchorList;
    }

    public List<A> getAnchorListTop() {
        return anchorListTop;
    }

    public float[] getPoint() {
        return point;
    }

    public Function<MotionEvent, float[]> getTapHelper() {
        return session::hitTest;
    }

    public MotionEvent getMotionEvent() {
        return motionEvent;
    }

    public static double distance(float[] a, float[] b) {
        double dx = a[0] - b[0], dy = a[1] - b[1], dz = a[2] - b[2];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Three or more anchors and the first placed again last. */
    public static boolean isClosed(List<? extends Placed> anchors) {
        int n = anchors.size();
        return n >= 4 && anchors.get(n - 1) == anchors.get(0);
    }

    /** The area (m²) of a closed outline, on whatever plane it lies: half the length of the sum of the edges' cross products. */
    public static double area(List<? extends Placed> outline) {
        double x = 0, y = 0, z = 0;
        for (int i = 0; i + 1 < outline.size(); i++) {
            float[] a = outline.get(i).translation();
            float[] b = outline.get(i + 1).translation();
            x += (double) a[1] * b[2] - (double) a[2] * b[1];
            y += (double) a[2] * b[0] - (double) a[0] * b[2];
            z += (double) a[0] * b[1] - (double) a[1] * b[0];
        }
        return Math.sqrt(x * x + y * y + z * z) / 2;
    }

    /** The volume (m³) of a box: length from the first anchor to the second, width to the third, height to the fourth. */
    public static double volume(List<? extends Placed> box) {
        double volume = 1;
        for (int i = 1; i < 4; i++) {
            volume *= distance(box.get(i - 1).translation(), box.get(i).translation());
        }
        return volume;
    }

    /** A length in metres as the screens write it: centimetres up to 100 cm, metres above. */
    public static String lengthText(double metres) {
        double cm = metres * 100;
        return cm > 100 ? number(metres) + "m" : number(cm) + "cm";
    }

    /** Two decimals. */
    public static String number(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
