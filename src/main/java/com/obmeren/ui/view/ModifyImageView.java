/*
 * Retouch canvas of the handwriting remover: the user paints strokes over the picture in one
 * colour (the picture's background colour) and line width. Strokes can be undone and redone one by
 * one, or all dropped by cancel. The picture it shows is the source padded to the view's shape;
 * getResultPath cuts the source's area back out at the source's size, with the strokes applied,
 * and writes it to the modify temp folder (or returns the source path when nothing is painted).
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.BitmapUtils;
import app.util.FileStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModifyImageView extends AppCompatImageView {
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Number of strokes in effect; the ones after it are the redo steps.
     */
    private int index;
    private Stroke current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private float lineWidth;
    private String filePath;
    private int outWidth;
    private int outHeight;
    private UpListener upListener;

    public ModifyImageView(Context context) {
        this(context, null);
    }

    public ModifyImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setOutSize(int width, int height) {
        outWidth = width;
        outHeight = height;
        requestLayout();
    }

    public void setUpListener(UpListener upListener) {
        this.upListener = upListener;
    }

    public boolean isHavePre() {
        return index > 0;
    }

    public boolean isHaveNext() {
        return index < strokes.size();
    }

    public void pre() {
        index--;
        invalidate();
    }

    public void next() {
        index++;
        invalidate();
    }

    /**
     * Drops every stroke.
     */
    public void cancel() {
        strokes.clear();
        index = 0;
        invalidate();
    }

    /**
     * Drops the strokes and the result files.
     */
    public void clear() {
        cancel();
        FileStorage.getModifyTempDir(true);
    }

    public String getResultPath() {
        if (index == 0) {
            return filePath;
        }
        Bitmap shown = ((BitmapDrawable) getDrawable()).getBitmap();
        Bitmap painted = shown.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(painted);
        canvas.scale(painted.getWidth() * 1f / getWidth(), painted.getHeight() * 1f / getHeight());
        drawStrokes(canvas);
        // The source sits centred in the padded picture, scaled by the same factor on both axes.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        float scale = Math.min(painted.getWidth() * 1f / options.outWidth, painted.getHeight() * 1f / options.outHeight);
        int w = Math.round(options.outWidth * scale);
        int h = Math.round(options.outHeight * scale);
        Bitmap area = Bitmap.createBitmap(painted, (painted.getWidth() - w) / 2, (painted.getHeight() - h) / 2, w, h);
        Bitmap result = Bitmap.createScaledBitmap(area, options.outWidth, options.outHeight, true);
        String path = new File(FileStorage.getModifyTempDir(), index + ".jpeg").getAbsolutePath();
        return BitmapUtils.saveAsJpeg(result, path) ? path : filePath;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (outWidth > 0 && outHeight > 0) {
            setMeasuredDimension(outWidth, outHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(color, lineWidth);
                current.path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                current.path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                current.path.lineTo(event.getX(), event.getY());
                // A new stroke ends the redo steps.
                strokes.subList(index, strokes.size()).clear();
                strokes.add(current);
                index = strokes.size();
                current = null;
                if (upListener != null) {
                    upListener.onUp();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
        if (current != null) {
            current.draw(canvas, paint);
        }
    }

    private void drawStrokes(Canvas canvas) {
        for (int i = 0; i < index; i++) {
            strokes.get(i).draw(canvas, paint);
        }
    }

    public interface UpListener {
        void onUp();
    }

    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }

        void draw(Canvas canvas, Paint paint) {
            paint.setColor(color);
            paint.setStrokeWidth(width);
            canvas.drawPath(path, paint);
        }
    }
}
