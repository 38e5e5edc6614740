/*
 * A HorizontalScrollView that forwards its horizontal scroll offset to one optional listener after
 * each scroll change, and tells that listener when a finger lifts.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    public ScrollListener scrollListener;

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the horizontal offset l is passed on; vertical and old offsets are ignored.
        if (scrollListener  != null) {
            scrollListener.onScrollPositionChanged(l) ;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // up() is called before the scroll view handles the lift, and the event still goes to
        // super afterwards, so a fling started by that release can keep changing the offset.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (scrollListener  != null) {
                scrollListener.up();
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        /**
         * 滚动位置改变
         */
        void onScrollPositionChanged(int l);

        void up();
    }
}
