/*
 * Draws a filled disc with a thin ring around it, sized from the view on every draw. It keeps no
 * state beyond its two paints and takes no input.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ScanUtils;

public class PercentCircleView extends View {
    private final static int STROKE_WIDTH = ScanUtils.dpToPxInt(1.0);
    private Paint fillPaint;
    private Paint ringPaint;

    public PercentCircleView(Context context) {
        this(context, null);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    private void initPaints(){

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor("#D6E1FB"));
        fillPaint.setStyle(Paint.Style.FILL);

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.parseColor("#4979EF"));
        ringPaint.setStrokeWidth(STROKE_WIDTH);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centre and radius come from integer halves of the size, and the radius uses the width
        // only, so on a view taller or shorter than it is wide the disc does not fit the height.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, fillPaint);

        // The ring's rectangle is inset by one stroke width on each side and the stroke is centred
        // on it, so the ring's outer edge sits half a stroke inside the view. A 360-degree sweep
        // draws a full oval.
        canvas.drawArc(STROKE_WIDTH ,STROKE_WIDTH ,getWidth() - STROKE_WIDTH, getHeight() - STROKE_WIDTH,0,360,false, ringPaint);

    }

}
