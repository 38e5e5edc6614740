/*
 * Spinner of LoadingDialog: an arc of the ring drawn from startTrim to endTrim (fractions of a
 * turn, shifted by the ring's rotation) on a disc in the background colour, the whole turned by
 * rotation degrees. start() runs ProgressAnimation on the view that shows it, in cycles of
 * 1332 ms that ProgressAnimationListener chains; setStyle(0) is the large size, any other the
 * default one.
 */
package app.dialog;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ProgressDrawable extends Drawable implements Animatable {
    public static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public final ProgressRing ring = new ProgressRing();
    public boolean finishing;
    public float rotation;
    public float rotationCount;

    private final View parent;
    private final Animation animation;
    private final float density;
    private int size;

    /**
     * The density must be read before setStyle, which multiplies every dp size by it.
     */
    public ProgressDrawable(Context context, View parent) {
        this.parent = parent;
        density = context.getResources().getDisplayMetrics().density;
        // The default style at density 2 gives a size of 80 px, a radius of 17.5 px and a stroke
        // of 5 px.
        setStyle(1);
        animation = new ProgressAnimation(this, ring);
        // The repeat is infinite and the interpolator linear, so each 1332 ms cycle plays the same
        // way until stop clears it from the view.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ProgressAnimationListener(this, ring));
    }

    public void setStyle(int style) {
        boolean large = style == 0;
        // The size is rounded to whole pixels, for example 56 * 1.5 = 84 for the large style.
        size = Math.round((large ? 56 : 40) * density);
        ring.ringRadius = (large ? 12.5f : 8.75f) * density;
        ring.strokeWidth = (large ? 3f : 2.5f) * density;
        invalidateSelf();
    }

    /**
     * Near the end of a cycle the arc's colour blends into the next colour of the ring.
     */
    public void updateRing(float interpolatedTime, ProgressRing ring) {
        // Only the last quarter blends: at 0.875 the fraction is (0.875 - 0.75) / 0.25 = 0.5,
        // halfway between the two colours. The modulo wraps, so with three colours index 2 blends
        // into colors[0]; colors must be set and non-empty.
        if (interpolatedTime > 0.75f) {
            int next = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
            ring.currentColor = (int) new ArgbEvaluator().evaluate((interpolatedTime - 0.75f) / 0.25f, ring.colors[ring.colorIndex], next);
        }
    }

    @Override
    public void start() {
        // The reset lets the same animation object start over. The arc's current trims and
        // rotation are then copied into the starting fields.
        animation.reset();
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        animation.setDuration(1332L);
        // The animation runs on the parent view, not on the drawable, so stop has to clear it
        // there.
        parent.startAnimation(animation);
    }

    @Override
    public void stop() {
        parent.clearAnimation();
        // Only the whole-canvas turn is zeroed; the ring's trims and its own rotation are left as
        // they were.
        rotation = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animation.hasStarted() && !animation.hasEnded();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Saving and restoring keeps the rotation from affecting anything drawn on the canvas
        // afterwards.
        int saveCount = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw(canvas, bounds);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the arc paint; the background disc is drawn without it.
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The disc is round and its colour may carry alpha, so the corners of the bounds stay
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * State of the arc; ProgressAnimation and its listener write the fields and call invalidate.
     */
    public class ProgressRing {
        public int backgroundColor;
        public int[] colors;
        public int colorIndex;
        public int currentColor;
        public float rotation;
        public float startTrim;
        public float endTrim;
        public float arrowScale;
        public boolean showArrow;
        public int alpha = 255;
        public float strokeWidth;
        public float ringRadius;
        public float startingStartTrim;
        public float startingEndTrim;
        public float startingRotation;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * This sets currentColor at once, which drops any blend updateRing had in progress.
         */
        public void setColorIndex(int index) {
            colorIndex = index;
            currentColor = colors[index];
        }

        public void invalidateSelf() {
            ProgressDrawable.this.invalidateSelf();
        }

        public void invalidate() {
            invalidateSelf();
        }

        void draw(Canvas canvas, Rect bounds) {
            backgroundPaint.setColor(backgroundColor);
            // setColor also replaces the paint's alpha, so the alpha is set after it. The colour's
            // own alpha is scaled by the ring alpha: 128 and 128 give 16384 / 255 = 64.
            backgroundPaint.setAlpha(alpha * (backgroundColor >>> 24) / 255);
            // The disc fills the shorter side of the bounds.
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, backgroundPaint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(currentColor);
            // This replaces the alpha carried by currentColor with the ring's alpha.
            paint.setAlpha(alpha);
            RectF arc = new RectF(bounds.exactCenterX() - ringRadius, bounds.exactCenterY() - ringRadius,
                    bounds.exactCenterX() + ringRadius, bounds.exactCenterY() + ringRadius);
            // Trims and rotation are fractions of a turn. For example, startTrim 0.1, endTrim 0.35
            // and rotation 0.25 give a start of 126 degrees and a sweep of 216 - 126 = 90. The
            // rotation cancels out, so the sweep is always (endTrim - startTrim) * 360.
            float startAngle = (startTrim + rotation) * 360;
            float sweepAngle = (endTrim + rotation) * 360 - startAngle;
            canvas.drawArc(arc, startAngle, sweepAngle, false, paint);
        }
    }
}
