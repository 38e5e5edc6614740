/*
 * Fills a pill shape inside a width × height box anchored at the canvas origin. The radius is half
 * the shorter side. Two half-disc wedges form the rounded ends, and a rectangle joins them. For a
 * 200 × 60 box, the radius is 30: the left arc's box spans x 0–60, the right arc's box spans x
 * 140–200, and the rectangle spans x 30–170.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CapsuleDrawable extends Drawable {
    private int radius;
    private Paint paint = new Paint();
    private int width;
    private int height;

    public CapsuleDrawable() {
        paint.setAntiAlias(true);
    }

    public CapsuleDrawable(int color, int width, int height) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.width = width;
        this.height = height;
        radius = Math.min(width, height) / 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Starting at the top (-90°) and sweeping -180° counterclockwise fills the left half of
        // the oval. useCenter true makes it a filled wedge.
        canvas.drawArc(0, 0, radius * 2, height, -90, -180, true, paint);
        // The same start with a +180° sweep fills the right half of the oval at the far end.
        canvas.drawArc(width - radius * 2, 0, width, height, -90, 180, true, paint);
        canvas.drawRect(radius, 0, width - radius, height, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
