/*
 * Spinner of the progress dialog: a disc in the background colour with an arc on it in the first
 * colour, the arc covering the trim range of a full turn (0 to 1). While started it turns once a
 * second, times the speed. The stroke width is in dp.
 */
package core.common.widget.drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingDrawable extends Drawable implements Animatable {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Degrees of the extra turn added to the drawing angle, one full turn per cycle.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private final float density;
    /**
     * A fixed angle in degrees set by the caller; it is added to the animated turn.
     */
    private float rotation;
    private float turn;
    /**
     * The trim fractions of a full turn: the default 0 to 1 draws a closed ring.
     */
    private float trimStart;
    private float trimEnd = 1f;

    /**
     * view is the view that shows the drawable.
     */
    public LoadingDrawable(Context context, View view) {
        // Turns the dp stroke width into pixels.
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(Color.TRANSPARENT);
        // With a linear interpolator and no end, the arc turns at a steady one turn per second.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame stores the angle and asks the host to redraw.
        animator.addUpdateListener(animation -> {
            turn = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setColors(int[] colors) {
        // Only the first colour is used.
        arcPaint.setColor(colors[0]);
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setStrokeWidth(float strokeWidth) {
        // For example, 3 dp at density 2 gives a 6 px stroke.
        arcPaint.setStrokeWidth(strokeWidth * density);
    }

    public void setTrimRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
    }

    public void setSpeed(float speed) {
        // For example, speed 2 gives 500 ms a turn.
        animator.setDuration((long) (1000 / speed));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the shorter side, so the disc fits the bounds when they are not square.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, backgroundPaint);
        // The arc sits a quarter radius in, plus half the stroke so the stroke's outer edge stays
        // inside. A 100 px box with a 6 px stroke gives an inset of 12.5 + 3 = 15.5.
        float inset = radius / 4 + arcPaint.getStrokeWidth() / 2;
        RectF oval = new RectF(bounds.exactCenterX() - radius + inset, bounds.exactCenterY() - radius + inset,
                bounds.exactCenterX() + radius - inset, bounds.exactCenterY() + radius - inset);
        // Canvas angles start at three o'clock, so the -90 puts a trim start of 0 at twelve
        // o'clock. With no rotation, a trim of 0 to 0.25 sweeps from twelve to three; useCenter
        // false keeps it an arc, not a wedge.
        canvas.drawArc(oval, rotation + turn + trimStart * 360 - 90, (trimEnd - trimStart) * 360, false, arcPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha changes both the arc and the disc.
        arcPaint.setAlpha(alpha);
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter touches only the arc; the disc keeps its colour.
        arcPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // The disc may be transparent and the edges are antialiased, so the drawable is never
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        // Cancel leaves turn at its last value, so a stopped spinner holds its angle until it is
        // started again.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
