/*
 * Lets the user draw freehand strokes with undo and redo. Touch events collect points into
 * currentPoints and preview them live. On release, the points are frozen into a Stroke with its
 * own paint. allStrokes is the full history, and visibleStrokes is always its first visibleCount
 * entries, rebuilt by undo and redo. getResult exports every stroke's points scaled to 0–1 by the
 * view's size.
 */
package app.ui.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    /**
     * After undo, visibleStrokes is shorter than allStrokes, and the extra tail is what redo
     * restores.
     */
    private List<Stroke> allStrokes = new ArrayList<>();
    private List<Stroke> visibleStrokes = new ArrayList<>();
    /**
     * Null before the first touch-down and after clear. Each ACTION_DOWN starts a fresh list.
     */
    private List<Point> currentPoints;
    /**
     * Used only for the live preview. Committed strokes carry their own Paint.
     */
    public Paint strokePaint;
    public Path currentPath;
    private int color;
    private float lineWidth;
    /**
     * True only between the first move and the release, so onDraw previews the in-progress line
     * only while the finger is dragging.
     */
    private boolean drawing = false;
    private UpListener upListener;

    private int visibleCount;

    public DrawingView(Context context) {
        this(context, null);
    }

    public DrawingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#384979EF"));
        currentPath = new Path();
    }


    public void clear() {
        currentPoints = null;
        allStrokes.clear();
        visibleStrokes.clear();
        visibleCount = 0;
        invalidate();
    }

    public boolean canRedo() {
        return visibleStrokes.size() < allStrokes.size();
    }

    public boolean canUndo() {
        return visibleStrokes.size() > 0;
    }

    public void redo()
    {
        // Example: with 3 strokes in history and visibleCount 1, redo makes it 2 and rebuilds the
        // visible list from strokes 0 and 1. Past the end it stays at 3.
        visibleCount++;
        if (visibleCount > allStrokes.size())
        {
            visibleCount = allStrokes.size();
        }
        visibleStrokes.clear();
        for (int i = 0; i < visibleCount; i++)
        {
            visibleStrokes.add(allStrokes.get(i));
        }
        drawing = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops parent containers from intercepting the gesture, so a drag draws instead of
        // scrolling.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void undo() {
        visibleCount--;
        if (visibleCount < 0)
        {
            visibleCount = 0;
        }
        visibleStrokes.clear();
        for (int i = 0; i < visibleCount; i++)
        {
            visibleStrokes.add(allStrokes.get(i));
        }
        drawing = false;
        invalidate();
    }

    public static class ResultPoint {
        public float normX;
        public float normY;
        public Paint paint;
    }

    /**
     * Reads allStrokes, so strokes hidden by undo are included. Coordinates are divided by the
     * current view size. For example, x 540 on a width of 1080 gives 0.5, so call this after
     * layout.
     */
    public List<List<ResultPoint>> getResult() {
        List<List<ResultPoint>> all = new ArrayList<>();
        for (Stroke sk : allStrokes) {
            List<ResultPoint> rps = new ArrayList<>();
            for (Point p : sk.points) {
                ResultPoint rp = new ResultPoint();
                rp.normX = p.x * 1.0f / getWidth();
                rp.normY = p.y * 1.0f / getHeight();
                rp.paint = sk.paint;
                rps.add(rp);
            }
            all.add(rps);

        }
        return all;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single Path is reset and rebuilt for each stroke, and each stroke is drawn with the
        // paint it was committed with.
        for (int i = 0; i < visibleStrokes.size(); i++) {
            currentPath.reset();
            Stroke sk = visibleStrokes.get(i);
            List<Point> points = sk.points;
            for (int m = 0; m < points.size(); m++) {
                if (m == 0) {
                    currentPath.moveTo(points.get(0).x, points.get(0).y);
                } else {
                    currentPath.lineTo(points.get(m).x, points.get(m).y);
                }
            }
            canvas.drawPath(currentPath, sk.paint);
        }
        if (currentPoints != null && drawing) {
            currentPath.reset();
            for (int i = 0; i < currentPoints.size(); i++) {
                if (i == 0) {
                    currentPath.moveTo(currentPoints.get(0).x, currentPoints.get(0).y);
                } else {
                    currentPath.lineTo(currentPoints.get(i).x, currentPoints.get(i).y);
                }
            }
            canvas.drawPath(currentPath, strokePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Touch-down records no point. The first point comes from the first move, so a tap without
        // movement commits a stroke with no points.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currentPoints = new ArrayList<>();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            currentPoints.add(new Point((int) event.getX(), (int) event.getY()));
            drawing = true;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A new Paint is built per stroke from the current color and width, so later setColor
            // or setLineWidth calls do not restyle earlier strokes.
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(color);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(lineWidth);
            Stroke sk = new Stroke(currentPoints, strokePaint);
            visibleStrokes.add(sk);
            visibleCount = visibleStrokes.size();
            // a new stroke discards the redo history
            allStrokes.clear();
            allStrokes.addAll(visibleStrokes);

            if (upListener != null)
            {
                upListener.up();
            }
            drawing = false;
            invalidate();
        }
        // Consuming every event is what makes move and up events keep arriving after down.
        return true;
    }

    public void setColor(int color) {
        // Affects only strokes committed afterwards. The preview paint keeps the color set in the
        // constructor.
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        // Also updates the preview paint, so the live line matches the width the stroke will be
        // committed with.
        strokePaint.setStrokeWidth(lineWidth);
    }


    public class Stroke {
        public List<Point> points;
        public Paint paint;

        public Stroke(List<Point> points, Paint paint) {
            // The list is kept by reference. That is safe here because the next touch-down assigns
            // a new list to currentPoints rather than reusing this one.
            this.points = points;
            this.paint = paint;
        }
    }

    public void setUpListener(UpListener upListener) {
        this.upListener = upListener;
    }

    public interface UpListener {
        void up();
    }
}
