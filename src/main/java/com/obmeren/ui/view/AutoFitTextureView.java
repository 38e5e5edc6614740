/*
 * Texture view that always measures itself at full screen size and, once ratio is non-zero,
 * stretches its content horizontally about the screen centre. The first matrix passed to
 * setTransform is kept as baseMatrix, and each measure pass rebuilds scaleMatrix from it before
 * scaling, so repeated measures do not compound the stretch.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import app.config.ConfigValues;
import app.util2.AppUtil;

public class AutoFitTextureView extends TextureView {
    public Matrix baseMatrix;
    public Matrix scaleMatrix;
    /**
     * Zero turns off the horizontal stretch in onMeasure.
     */
    public int ratio = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleMatrix = new Matrix();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(AppUtil.getScreenWidth(), AppUtil.getScreenHeight());
        if (ratio != 0 ) {
            scaleMatrix.reset();
            scaleMatrix.set(baseMatrix); //必须先重置为初始值

            // With a 2000 px screen height, a dpToPx(30) result of 90 and ratio 1045, sx becomes
            // 2090 / 1045 = 2, doubling width while the vertical scale stays 1.
            float scaleRatio = AppUtil.getScreenHeight() + AppUtil.dpToPx(30.0F);

            // 根据 View 的实际大小与图像原始大小之间的比例，对 matrix 进行缩放
            float sx = (scaleRatio * 1.0f) / ratio;
            Log.i(ConfigValues.logTag, "sx=" + sx);
            scaleMatrix.postScale(sx, 1, AppUtil.getScreenWidth() * 0.5f, AppUtil.getScreenHeight() * 0.5f);
            setTransform(scaleMatrix);
        }
    }

    @Override
    public void setTransform(Matrix transform) {
        // Only the first call is captured, by reference; later calls, including the one from
        // onMeasure, just pass through.
        if (baseMatrix == null) {
            baseMatrix = transform;
        }
        super.setTransform(transform);
    }
}
