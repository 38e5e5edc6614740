/*
 * Zoomable image of the counting result. A tap reports the point of the bitmap under the finger
 * (in bitmap pixels) to the click-point listener, so the screen can add or remove a counted mark
 * there. setMeasureSize fixes the view's size.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ScanPinchImageView extends PinchImageView {
    private ClickPointListener clickPointListener;
    private Bitmap bitmap;
    private int measureWidth;
    private int measureHeight;

    public ScanPinchImageView(Context context) {
        super(context);
    }

    public ScanPinchImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A redrawn bitmap of the same size keeps the current zoom and position.
     */
    public void setImgBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public void setClickPoint(ClickPointListener listener) {
        this.clickPointListener = listener;
    }

    public void setMeasureSize(int width, int height) {
        measureWidth = width;
        measureHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureWidth > 0 && measureHeight > 0) {
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onTap(float x, float y) {
        super.onTap(x, y);
        if (clickPointListener == null || bitmap == null) {
            return;
        }
        float[] point = toImagePoint(x, y);
        // Drawable units become bitmap pixels (they differ when the densities differ).
        float ratio = bitmap.getWidth() * 1f / getDrawable().getIntrinsicWidth();
        float bitmapX = point[0] * ratio;
        float bitmapY = point[1] * ratio;
        if (bitmapX >= 0 && bitmapY >= 0 && bitmapX < bitmap.getWidth() && bitmapY < bitmap.getHeight()) {
            clickPointListener.onClickPoint(bitmapX, bitmapY);
        }
    }

    public interface ClickPointListener {
        void onClickPoint(float x, float y);
    }
}
