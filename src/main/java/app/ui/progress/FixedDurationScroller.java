/*
 * Scroller that forces every scroll started through startScroll to last its own configured
 * duration, 1200ms by default. Any duration the caller passes is ignored.
 */
package app.ui.progress;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    private int duration = 1200;

    public void setDuration(int duration) {
        // Applies only to scrolls started after this call.
        this.duration = duration;

    }

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }



    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded in favour of the field, so callers cannot shorten or
        // lengthen an individual scroll.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }



}
