/*
 * Fills a circle centred in a width × height box anchored at the canvas origin, with a radius of
 * half the shorter side. For example, 100 × 60 gives radius 30 centred at (50, 30). The
 * no-argument constructor leaves every size at zero, so the radius is zero.
 */
package app.ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircleDrawable extends Drawable {
    private int radius;
    private Paint paint = new Paint();
    private int width;
    private int height;

    public CircleDrawable() {
        paint.setAntiAlias(true);
    }

    public CircleDrawable(int color, int width, int height) {
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.width = width;
        this.height = height;
        radius = Math.min(width, height) / 2;
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        // Integer division here, so an odd width or height places the centre half a pixel toward
        // the origin.
        canvas.drawCircle(width / 2, height / 2, radius, paint);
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
