/*
 * Builds a square transparent bitmap covered with rows of text rotated by -45 degrees, and wraps
 * it in a BitmapDrawable that repeats in both directions. createWatermarkDrawable is the entry
 * point and calls createWatermarkBitmap. It returns null when the bitmap could not be allocated or
 * drawn.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

public class WatermarkFactory {

    public static BitmapDrawable createWatermarkDrawable(Context context, final String watermarkString, int strColor, int ptSize,
                                                      int width, int height, boolean theme) {
        Bitmap newBitmap = createWatermarkBitmap(context, watermarkString, strColor, ptSize, width, height, theme);
        if (newBitmap != null) {
            final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), newBitmap);
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);
            return drawable;
        } else {
            return null;
        }
    }

    private static Bitmap createWatermarkBitmap(Context context, final String watermarkString, int strColor, int ptSize,
                                                int width, int height, boolean theme) {
        float watermarkTextSize;
        float margin;

        // theme chooses only the margin between copies, 25dp when true and 75dp when false. The
        // text size is ptSize in sp either way.
        if (theme) {
            watermarkTextSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, ptSize, context
                            .getResources().getDisplayMetrics());
            margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources()
                            .getDisplayMetrics());

        } else {
            watermarkTextSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, ptSize, context
                            .getResources().getDisplayMetrics());
            margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 75, context.getResources()
                            .getDisplayMetrics());
        }

        // side of the square bitmap
        int diagonal;
        // The square's side is the longer image side times the square root of two, so the rotated
        // text still covers the whole image. A 1000x600 image gives (int) sqrt(2,000,000) = 1414.
        // The product is computed in int, so sides above 32767 overflow before the square root.
        if (width > height) {
            diagonal = (int) Math
                    .sqrt((double) (width * width + width * width));
        } else {
            diagonal = (int) Math.sqrt((double) (height * height + height
                    * height));
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Rect r = new Rect();
        mPaint.setTextSize(watermarkTextSize);
        mPaint.getTextBounds(watermarkString, 0, watermarkString.length(), r);
        int textWidth = r.width();
        int textHeight = r.height();

        Bitmap bitmap = null;
        try {
            // ARGB_4444 uses half the memory of ARGB_8888. An OutOfMemoryError raised while
            // creating or drawing leaves bitmap null, and null is returned.
            bitmap = Bitmap.createBitmap(diagonal, diagonal, Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(bitmap);
            c.drawColor(Color.TRANSPARENT);
            mPaint.setColor(strColor);
            mPaint.setDither(true);
            mPaint.setFilterBitmap(true);

            // The canvas is shifted before the rotation so that the rotated rows cover the square.
            // For 1000x600 with a 25-pixel margin the shift is (1000 - 1414 - 25, 1414 - 1000 +
            // 25) = (-439, 439).
            if (width > height) {
                c.translate(width - diagonal - margin, diagonal - width
                        + margin);
            } else {

                c.translate(height - diagonal - margin, diagonal - height
                        + margin);
            }

            c.rotate(-45);
            // Columns step by text width plus margin and rows by text height plus margin. i and j
            // are ints, so each float step is truncated after it is added. Every odd row is moved
            // right by half a text width, so neighbouring rows interleave.
            for (int i = 0; i <= diagonal; i += textWidth + margin) {
                int k = 0;
                for (int j = 0; j <= diagonal; j += margin + textHeight, k++) {
                    if (k % 2 == 0) {
                        c.drawText(watermarkString, i, j, mPaint);
                    } else {
                        c.drawText(watermarkString, textWidth / 2 + i, j, mPaint);
                    }
                }
            }
            c.save();
        } catch (OutOfMemoryError e) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        return bitmap;
    }
}
