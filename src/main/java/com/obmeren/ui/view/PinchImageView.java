/*
 * Image view that the user zooms with two fingers and moves with one. The image starts fitted and
 * centred; zoom stays between the fitted size and MAX_SCALE times it, and the image never leaves a
 * gap at an edge it covers (an image narrower or shorter than the view stays centred on that
 * axis). A tap still reaches the click listener. While zoomed in, the parent may not take the
 * drag, so a pager only turns the page at the fitted size.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PinchImageView extends AppCompatImageView {
    public static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Scale of the fitted image; getScale() is the current scale relative to it.
     */
    private float fitScale = 1f;
    private int drawableWidth;
    private int drawableHeight;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(@Nullable MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                fixBounds();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * Current zoom, 1 for the fitted image up to MAX_SCALE.
     */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X] / fitScale;
    }

    /**
     * Zooms by factor around the focus point (view coordinates), within the allowed range.
     */
    public void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        fixBounds();
    }

    /**
     * Handles a tap at view coordinates; by default it is a click.
     */
    protected void onTap(float x, float y) {
        performClick();
    }

    /**
     * Maps a point of the view to a point of the drawable.
     */
    protected float[] toImagePoint(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // A picture of the same size keeps the zoom; a picture of another size is fitted again.
        if (drawable != null && (drawable.getIntrinsicWidth() != drawableWidth || drawable.getIntrinsicHeight() != drawableHeight)) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        return true;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Runs first from the super constructor, before the fields exist.
        if (matrix == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        drawableWidth = drawable.getIntrinsicWidth();
        drawableHeight = drawable.getIntrinsicHeight();
        fitScale = Math.min(getWidth() * 1f / drawableWidth, getHeight() * 1f / drawableHeight);
        matrix.setScale(fitScale, fitScale);
        fixBounds();
    }

    /**
     * Centres the image on an axis where it is smaller than the view, and otherwise moves it so
     * that it covers both edges of that axis.
     */
    private void fixBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
