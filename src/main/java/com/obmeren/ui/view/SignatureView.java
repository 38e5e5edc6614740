/*
 * Captures a finger-drawn signature as strokes of pixel points, or instead shows a saved signature
 * scaled to the current size. onTouchEvent builds strokes, onDraw renders the finished strokes and
 * the one in progress, and getResult converts strokes to size-relative coordinates so they can be
 * redrawn at any size. Once setExistSignature has been called, the view shows only the saved
 * strokes from ScanState and ignores drawing input. clear empties the captured strokes but does
 * not leave that mode.
 */
package com.obmeren.ui.view;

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

import app.prefs.ScanState;

import java.util.ArrayList;
import java.util.List;

public class SignatureView extends View {
    public Paint paint;
    public Path path;
    /**
     * The stroke being drawn. It is created on DOWN, filled on MOVE and added to strokes on UP,
     * and it stays referenced here until the next DOWN or clear.
     */
    public List<Point> currentStroke;
    public List<List<Point>> strokes = new ArrayList<>();
    public boolean existSignatureShown;
    /**
     * Zero until the first onSizeChanged; setExistSignature treats zero as "not laid out yet".
     */
    public int viewWidth, viewHeight;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        path = new Path();
    }

    public void clear() {
        currentStroke = null;
        strokes.clear();
        invalidate();
    }

    public void setExistSignature(){
        System.out.println("qglog_signatureView  setExistSignature " + "width=" + viewWidth + " height=" +viewHeight);

        existSignatureShown = true;

        // Polls every 100 ms by calling itself again through retryShowExisting until a size has
        // been recorded. The flag is already set, so the next draw after layout renders the saved
        // strokes.
        if (viewWidth == 0 || viewHeight == 0){
            // Not laid out yet; try again shortly
            postDelayed(() ->{
                retryShowExisting();

            }, 100);

            return;
        }

        invalidate();
    }

    private void retryShowExisting(){
        setExistSignature();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 禁止父View拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // Applied to every event, not only DOWN, before normal dispatch, so the parent cannot take
        // over partway through a stroke.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Point coordinates as fractions of the view's width and height: x = 150 on a 300-pixel-wide
     * view is stored as 0.5.
     */
    public static class NormalizedPoint {
        public float normX;
        public float normY;
    }

    /**
     * Builds a new nested list on each call. Points are divided by the current size, so this must
     * run after layout; strokes captured on views of different sizes then line up when scaled back
     * in onDraw.
     */
    public List<List<NormalizedPoint>> getResult(){
        List<List<NormalizedPoint>> resultStrokes = new ArrayList<>();
        for (List<Point> oriStroke : strokes) {
            List<NormalizedPoint> resultPoints = new ArrayList<>();
            for (Point p : oriStroke){
                NormalizedPoint pp = new NormalizedPoint();
                pp.normX = p.x * 1f / viewWidth;
                pp.normY = p.y *1f / viewHeight;
                resultPoints.add(pp);
            }

            resultStrokes.add(resultPoints);

        }
        return resultStrokes;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This branch returns early, so captured strokes and the current stroke are never drawn
        // while a saved signature is shown.
        if (existSignatureShown && viewWidth > 0 && viewHeight > 0) {
            // Draw the stored signature, scaling normalized points to this view's size
            for (int i = 0; i < ScanState.signatureStrokes.size(); i++) {
                path.reset();
                List<NormalizedPoint> stroke = ScanState.signatureStrokes.get(i);
                for (int j = 0; j < stroke.size(); j++) {
                    NormalizedPoint np = stroke.get(j);
                    if (j == 0) {
                        // Scaling back multiplies by the current size, so a stored 0.5 becomes x =
                        // 200 on a 400-pixel-wide view.
                        path.moveTo(np.normX * viewWidth, np.normY * viewHeight);
                    } else{
                        path.lineTo(np.normX * viewWidth, np.normY * viewHeight);
                    }
                }
                canvas.drawPath(path, paint);
            }

            return;
        }

        // The shared path is reset before each stroke, so each stroke is drawn as its own open
        // polyline; a stroke with no points draws nothing.
        for (int i = 0; i < strokes.size(); i++) {
            path.reset();
            List<Point> stroke = strokes.get(i);
            for (int j = 0; j < stroke.size(); j++) {
                if (j == 0) {
                    path.moveTo(stroke.get(0).x, stroke.get(0).y);
                } else {
                    path.lineTo(stroke.get(j).x, stroke.get(j).y);
                }
            }
            canvas.drawPath(path, paint);
        }

        if (currentStroke != null) {

            path.reset();
            for (int j = 0; j < currentStroke.size(); j++) {
                if (j == 0) {
                    path.moveTo(currentStroke.get(0).x, currentStroke.get(0).y);
                } else {
                    path.lineTo(currentStroke.get(j).x, currentStroke.get(j).y);
                }
            }
            canvas.drawPath(path, paint);
        }


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // Stroke width scales with the view at one hundredth of the width, for example 3 pixels at
        // 300 wide, so saved signatures keep their proportions when redrawn at another size.
        paint.setStrokeWidth(w / 100f);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a saved signature is shown, touches go to the default handling and no stroke is
        // recorded.
        if (existSignatureShown) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN only starts an empty stroke and does not store its own position. The first
            // recorded point therefore comes from the first MOVE, and a tap without movement adds
            // an empty stroke on UP.
            currentStroke = new ArrayList<>();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            currentStroke.add(new Point((int) event.getX(), (int) event.getY()));
            // Only MOVE invalidates; UP files the stroke without requesting a redraw.
            invalidate();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            strokes.add(currentStroke);
        }

        // Returning true claims the whole gesture, so MOVE and UP events are delivered here.
        return true;
    }
}
