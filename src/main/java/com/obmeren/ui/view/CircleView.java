/*
 * Draws a circular progress ring: a thick outer background ring, a thin inner one, and a red arc
 * over the outer ring whose sweep follows a 0-100 progress value. setProgress clamps the value and
 * invalidates. onDraw recomputes both rectangles from the current size on every pass, so a resize
 * needs no extra handling.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ScanUtils;

public class CircleView extends View {
    /**
     * Serves as both the outer stroke width and the inset unit: the outer ring's rectangle is
     * inset by one padding and the inner ring's by three.
     */
    private final int padding = ScanUtils.dpToPxInt(6.0);
    private float progress = 0;

    private RectF outerRect;
    private RectF innerRect;
    private Paint progressPaint;
    private Paint progressBackgroundPaint;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints(){
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.RED);
        progressPaint.setStrokeWidth(padding);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);

        progressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressBackgroundPaint.setColor(Color.parseColor("#F2F3F7"));
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);

        outerRect = new RectF();
        innerRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (getWidth() <= 0 || getHeight() <= 0){
            return;
        }

        // A stroke is centred on its rectangle, so with padding p the outer ring spans p/2 to 3p/2
        // from each edge and stays inside the view.
        outerRect.left = padding;
        outerRect.top = padding;
        outerRect.right = getWidth() - padding;
        outerRect.bottom = getHeight() - padding;

        innerRect.left = padding * 3;
        innerRect.top = padding * 3;
        innerRect.right = getWidth() - padding * 3;
        innerRect.bottom = getHeight() - padding * 3;

        // The same paint draws both background rings, so its stroke width must be set right before
        // each arc; the inner ring gets a third of the outer width.
        progressBackgroundPaint.setStrokeWidth(padding);
        canvas.drawArc(outerRect,0,360,false, progressBackgroundPaint);

        progressBackgroundPaint.setStrokeWidth(padding / 3f);
        canvas.drawArc(innerRect,0,360,false, progressBackgroundPaint);

        // Progress maps linearly to degrees and the cast truncates: 50 gives 180, and 33.3 gives
        // 119.
        int nowAngle = (int) (((float)progress / 100f) * 360f);
        // Starting at -90 degrees puts zero at the top, and a positive sweep runs clockwise. The
        // round cap extends each end of the arc by half the stroke width.
        canvas.drawArc(outerRect, -90, nowAngle, false, progressPaint);

    }


    /**
     * Sets the progress, clamped to the range 0-100.
     */
    public void setProgress(float target){
        if (target <= 0){
            target = 0;
        }

        if (target >= 100){
            target = 100;

        }

        this.progress = target;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }
}
