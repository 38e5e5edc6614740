/*
 * Draws the page dots of a banner indicator, using the config and paint supplied by the base
 * class. onMeasure sizes the view and caches the radii and the vertical centre. onDraw then lays
 * the dots out left to right, giving the current page the selected width and colour and the rest
 * the normal ones. With one page or none, both methods return early and nothing is drawn.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class CircleIndicatorSelf extends BaseIndicator {

    private int normalRadius;
    private int selectedRadius;
    /**
     * Set only in onMeasure, to the larger radius, so every dot is vertically centred in a view as
     * tall as the larger dot.
     */
    private int centerY;

    public CircleIndicatorSelf(Context context) {
        this(context, null);
    }

    public CircleIndicatorSelf(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicatorSelf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Integer halving, so an odd width of 9 gives radius 4. These values are recomputed in
        // onMeasure before drawing.
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;

    }

    private int getNormalColor(){
        return Color.parseColor("#331F2B3B");
    }

    private int getSelectedColor(){
        return Color.parseColor("#cc1F2B3B");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = this.config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        float left = 0;

        // Each dot's left edge advances by its own width plus the spacing, so the larger selected
        // dot pushes the following dots right. With normal width 10, selected 20, spacing 8 and
        // page 1 current, the dots start at 0, 18 and 46.
        for (int index = 0; index < count; index++) {
            mPaint.setColor(this.config.getCurrentPosition() == index ? getSelectedColor() : getNormalColor());
            int width = this.config.getCurrentPosition() == index ? this.config.getSelectedWidth() : this.config.getNormalWidth();
            float radius = this.config.getCurrentPosition() == index ? selectedRadius : normalRadius;
            canvas.drawCircle(left + radius, centerY, radius, mPaint);
            left += width + this.config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = this.config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        normalRadius = config.getNormalWidth() / 2;
        selectedRadius = config.getSelectedWidth() / 2;
        centerY = Math.max(selectedRadius, normalRadius);
        // One selected dot, plus count - 1 normal dots and count - 1 gaps. For 3 pages with normal
        // 10, selected 20 and spacing 8, that is 16 + 20 + 20 = 56 pixels.
        int width = ((count - 1) * this.config.getIndicatorSpace() + this.config.getSelectedWidth() + this.config.getNormalWidth() * (count - 1));
        int height = Math.max(this.config.getNormalWidth(), this.config.getSelectedWidth());
        setMeasuredDimension(width, height);
    }
}
