/*
 * Draws a four-point outline over a camera preview. setPoint stores a point list and invalidates,
 * and onSizeChanged records the laid-out size. onDraw fills the closed quadrilateral with
 * fillPaint, then strokes its four edges with strokePaint on top. Nothing is drawn until a
 * non-zero size has been recorded and a list has been set.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ScanUtils;

import java.util.List;

public class CameraShadeView extends View {
    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * Reused on every draw and reset at the start of each one, so earlier shapes do not
     * accumulate.
     */
    public Path path = new Path();
    /**
     * Held by reference, not copied. Only the first four entries are read, in order, so the list
     * needs at least four points, and edits by the caller show on the next redraw.
     */
    public List<Point> points;
    public int viewWidth, viewHeight;

    public CameraShadeView(Context context) {
        this(context, null);
    }

    public CameraShadeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraShadeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#334F71D2"));
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(Color.parseColor("#3F74F4"));
        strokePaint.setStrokeWidth(ScanUtils.dpToPxInt(2.0));
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setAntiAlias(true);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Width and height stay zero until the first onSizeChanged, so a draw before layout is
        // skipped just like one before setPoint.
        if (viewWidth == 0 || viewHeight == 0 ||points == null){
            return;
        }

        path.reset();
        path.moveTo(points.get(0).x, points.get(0).y);
        path.lineTo(points.get(1).x, points.get(1).y);
        path.lineTo(points.get(2).x, points.get(2).y);
        path.lineTo(points.get(3).x, points.get(3).y);
        path.close();
        // The fill goes first so the edge lines drawn next sit on top of it. The edges are four
        // separate lines: point 0 to 1, 1 to 2, 2 to 3, and 3 back to 0.
        canvas.drawPath(path, fillPaint);
        canvas.drawLine(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y, strokePaint);
        canvas.drawLine(points.get(1).x, points.get(1).y, points.get(2).x, points.get(2).y, strokePaint);
        canvas.drawLine(points.get(2).x, points.get(2).y, points.get(3).x, points.get(3).y, strokePaint);
        canvas.drawLine(points.get(3).x, points.get(3).y, points.get(0).x, points.get(0).y, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /**
     * Replaces the list and requests a redraw; passing null hides the shape on the next draw.
     */
    public void setPoint(List<Point> points) {
        this.points = points;
        invalidate();
    }
}
