/*
 * A Drawable that paints one anti-aliased filled circle of the paint colour, centred in a
 * width-by-height box whose size is fixed at construction. Drawing uses the width and height
 * fields rather than getBounds, so setBounds neither moves nor resizes the circle.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {
    public int radius, width, height;
    public Paint paint;

    /**
     * Leaves width, height and radius at 0, so nothing visible is drawn until those public fields
     * and the paint colour are set.
     */
    public CircleDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public CircleDrawable(int color, int width, int height) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.width = width;
        this.height = height;
        // A 40 by 30 box gives a radius of 15, so the circle always fits the shorter side.
        radius = Math.min(width, height) / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        // The centre uses integer division, so an odd width such as 41 puts the centre at 20.
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }

    // Alpha and color filters are ignored.
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the pixels outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
