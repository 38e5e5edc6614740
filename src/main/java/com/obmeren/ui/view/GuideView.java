/*
 * Dims the whole view and cuts a rounded hole over one rectangle to highlight it, then outlines
 * the hole. setRect stores the rectangle, rebuilds the border path and invalidates. The hole is
 * made by painting the mask into an offscreen layer and erasing the rectangle with a CLEAR
 * transfer mode, so the order of save, mask, clear, reset, border and restore matters.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ScanUtils;

public class GuideView extends View {


    private Paint maskPaint;
    private Path highlightPath;
    private Paint borderPaint;
    /**
     * Null until setRect is called. The caller's instance is kept by reference, so later changes
     * to it move the cleared area but not the border path built from it.
     */
    private RectF highlightRect = null;

    /**
     * Rebuilt from the current size on every draw, so the mask covers the full view after a
     * resize.
     */
    private Path fullPath;
    private PorterDuffXfermode clearXfermode;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        highlightPath = new Path();
        fullPath = new Path();
        initPaints();
    }

    private void initPaints(){
        //遮罩区域
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor("#80000000")); // 半透明黑色背景
        // borderLine
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.parseColor("#5489F5"));
        borderPaint.setStrokeWidth(ScanUtils.dpToPxInt(2.0));
        borderPaint.setStyle(Paint.Style.STROKE);

        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    private Path getPath(){
        fullPath.reset();
        fullPath.moveTo(0,0);
        fullPath.lineTo(getWidth(), 0);
        fullPath.lineTo(getWidth(), getHeight());
        fullPath.lineTo(0, getHeight());
        fullPath.close();

        return fullPath;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn before setRect. The layer saved next confines CLEAR to the mask just
        // painted into it, rather than to what is already on the canvas.
        if (highlightRect != null) {
            // 开始保存图层
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

            // 1. 绘制透明背景遮罩：绘制在整个刷新区域上，以形成透明区域
            canvas.drawPath(getPath(),maskPaint);


            // 2. 设置Xfermode为CLEAR，清除矩形区域
            maskPaint.setXfermode(clearXfermode);
            // The corner radius matches the one used for highlightPath in setRect, so the border
            // follows the edge of the hole.
            canvas.drawRoundRect(highlightRect, ScanUtils.dpToPxInt(4.0), ScanUtils.dpToPxInt(4.0), maskPaint);  // 清除矩形区域内的部分

            // 3. 重置Xfermode
            maskPaint.setXfermode(null);

            // 4. 绘制边框
            canvas.drawPath(highlightPath, borderPaint);

            // 恢复图层
            canvas.restoreToCount(saveCount);
        }

    }

    public void setRect(RectF rect){
        this.highlightRect = rect;

        highlightPath.reset();
        // The border path is built once here rather than on each draw, so highlightPath only
        // changes when setRect is called again.
        highlightPath.addRoundRect(rect, ScanUtils.dpToPxInt(4.0), ScanUtils.dpToPxInt(4.0), Path.Direction.CW);
        invalidate();

    }
}
