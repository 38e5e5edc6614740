/*
 * Draws a solid overlay over its whole area and cuts a transparent circle out of it that grows
 * from a given point for 800ms, then hides the view. startReveal depends on viewWidth and
 * viewHeight, which onSizeChanged records. If they are still zero, it reposts itself until layout
 * has happened. Each animation frame updates radius and invalidates, and onDraw repaints the
 * overlay with the hole.
 */
package app.ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.ScanUtils;

public class RevealView extends View {
    /**
     * Current hole radius in pixels, driven by the animator and read by onDraw.
     */
    public int radius;
    public int circleX;
    public int circleY;
    public int viewWidth;
    public int viewHeight;
    public Paint clearPaint;

    public RevealView(Context context) {
        this(context, null);
    }

    public RevealView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RevealView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearPaint = new Paint();
        clearPaint.setColor(Color.parseColor("#273252"));
    }

    public void startReveal(final int circleX, final int circleY) {
        this.circleX = circleX;
        this.circleY = circleY;
        // Both dimensions must be known, because onDraw skips drawing entirely while either is
        // zero.
        if (viewWidth == 0 || viewHeight == 0)
        {
            // not laid out yet: retry once the view has a size
            post(() -> startReveal(circleX, circleY));
        }
        else
        {
            // The radius runs from 0 up to the screen height. A circle that large centred inside
            // the view covers most or all of it by the end.
            ValueAnimator animator = ValueAnimator.ofInt(0, ScanUtils.getScreenHeight()).setDuration(800);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    radius = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                            // Once the hole has finished opening, the view is removed from layout
                            // so that it no longer draws or takes space.
                            setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (viewWidth != 0 && viewHeight != 0)
        {
            // fill the view, then punch a transparent hole of the current radius
            int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, clearPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRect(0, 0, viewWidth, viewHeight, clearPaint);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(circleX, circleY, radius, clearPaint);
            // The xfermode is reset so that the next frame's rectangle fills normally instead of
            // clearing.
            clearPaint.setXfermode(null);
            canvas.restoreToCount(layer);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }
}
