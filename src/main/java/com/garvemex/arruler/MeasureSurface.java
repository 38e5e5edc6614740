package com.garvemex.arruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import common.ruler.ar.callback.ArRulerCallback;
import common.ruler.ar.presenter.MeasurePresenter;

/**
 * The AR view of a measurement. While resumed it runs frames: each asks the session (through the
 * presenter's tap helper) what the tap at the view's centre hits, keeps that as the aimed point,
 * tells the screen whether a floor is found and, when the measurement's result changes, the new
 * result; then it draws the anchors from above, joined in order, and the aimed point. This class
 * measures distances (the last segment); its subclasses close outlines and measure areas or
 * volumes.
 */
public class MeasureSurface extends View {
    private static final long FRAME_MS = 33;
    /** Drawn scale: pixels per metre. */
    private static final float SCALE = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] point = new float[3];
    private Function<MotionEvent, float[]> tapHelper;
    private MotionEvent motionEvent;
    private List<? extends MeasurePresenter.Placed> anchorList = Collections.emptyList();
    private List<?> anchorListTop = Collections.emptyList();
    protected ArRulerCallback callback;
    private String reported;
    private boolean resumed;

    public MeasureSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setPoint(float[] point) {
        this.point = point;
    }

    public void setTapHelper(Function<MotionEvent, float[]> tapHelper) {
        this.tapHelper = tapHelper;
    }

    public void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
        motionEvent.setLocation(getWidth() / 2f, getHeight() / 2f);
    }

    public void setAnchorList(List<? extends MeasurePresenter.Placed> anchorList) {
        this.anchorList = anchorList;
    }

    public void setAnchorListTop(List<?> anchorListTop) {
        this.anchorListTop = anchorListTop;
    }

    public void setArRulerCallBack(ArRulerCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public <A> List<A> getAnchorList() {
        return (List<A>) anchorList;
    }

    public int getAnchorListSize() {
        return anchorList.size();
    }

    /** Whether the measurement is complete. */
    public boolean getIsClose() {
        return false;
    }

    /** Whether a floor is found where the camera is aimed. */
    public boolean isTracking() {
        return !Float.isNaN(point[0]);
    }

    public boolean canAddPoint() {
        return isTracking() && !getIsClose();
    }

    /** The result to show, or null while there is none. */
    protected String result() {
        int n = anchorList.size();
        return n < 2 ? null : MeasurePresenter.lengthText(
                MeasurePresenter.distance(anchorList.get(n - 2).translation(), anchorList.get(n - 1).translation()));
    }

    protected void report(String result) {
        callback.showResult(result);
    }

    public void refresh() {
        invalidate();
    }

    public void onResume() {
        resumed = true;
        handler.removeCallbacks(frame);
        frame();
    }

    public void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
    }

    public void release() {
        onPause();
    }

    private void frame() {
        float[] hit = tapHelper == null || motionEvent == null ? null : tapHelper.apply(motionEvent);
        for (int i = 0; i < 3; i++) {
            point[i] = hit == null ? Float.NaN : hit[i];
        }
        if (callback != null) {
            String result = result();
            if (result != null && !result.equals(reported)) {
                report(result);
            }
            reported = result;
            callback.showPrompt(hit == null, getIsClose() ? "close" : "");
        }
        invalidate();
        if (resumed) {
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (motionEvent != null) {
            motionEvent.setLocation(w / 2f, h / 2f);
        }
    }

    /** From above: x to the right, z downwards, the aimed point at the centre. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f - (isTracking() ? point[0] * SCALE : 0);
        float cy = getHeight() / 2f - (isTracking() ? point[2] * SCALE : 0);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < anchorList.size(); i++) {
            float[] a = anchorList.get(i).translation();
            canvas.drawCircle(cx + a[0] * SCALE, cy + a[2] * SCALE, 10, paint);
            if (i > 0 && !anchorListTop.contains(anchorList.get(i - 1))) {
                float[] b = anchorList.get(i - 1).translation();
                canvas.drawLine(cx + b[0] * SCALE, cy + b[2] * SCALE, cx + a[0] * SCALE, cy + a[2] * SCALE, paint);
            }
        }
        if (isTracking()) {
            paint.setColor(Color.YELLOW);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 16, paint);
        }
    }
}
