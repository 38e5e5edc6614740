/*
 * Cover of the document crop widget: the rectangle cover's mask, outline, handles and checks, but
 * each corner is dragged on its own, so the crop is any four-cornered shape, and a middle handle
 * moves its edge without levelling it. Dragging the inside still moves the whole shape.
 */
package com.obmeren.ui.view.crop;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * On a move that drags a corner or middle handle, each point is computed again from where it was
 * at the press. Presses, releases, drags of the inside (isClickCenter) and moves before the
 * corners exist (topLeft null) go to the rectangle cover unchanged.
 */
public class CoverView extends com.obmeren.ui.view.croprect.CoverView {

    public CoverView(Context context) {
        super(context);
    }

    public CoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_MOVE || isClickCenter || topLeft == null) {
            return super.onTouchEvent(event);
        }
        // This is the whole travel since downX, downY, added to the down points rather than the
        // current corners, so steps never add up. For example, a press at (300,400) and a finger
        // now at (315,390) put a top-left that was at (100,200) at (115,190).
        int dx = (int) event.getX() - downX;
        int dy = (int) event.getY() - downY;
        switch (touchType) {
            // A corner takes both parts of the travel and moves alone, so the shape can lose its
            // right angles.
            case typeTopLeftPoint:
                setTopLeft(offset(downTopLeft, dx, dy));
                break;
            case typeTopRightPoint:
                setTopRight(offset(downTopRight, dx, dy));
                break;
            case typeBottomRightPoint:
                setBottomRight(offset(downBottomRight, dx, dy));
                break;
            case typeBottomLeftPoint:
                setBottomLeft(offset(downBottomLeft, dx, dy));
                break;
            // Both ends of the edge shift by the same vertical amount (horizontal for side
            // handles), so a slanted edge keeps its slant. The edge moves only if both new ends
            // pass their bounds checks; otherwise it holds its place for this move.
            case typeTopMiddle:
                Point left = offset(downTopLeft, 0, dy);
                Point right = offset(downTopRight, 0, dy);
                if (checkTopLeftBounds(left) && checkTopRightBounds(right)) {
                    setTopLeft(left);
                    setTopRight(right);
                }
                break;
            case typeBottomMiddle:
                left = offset(downBottomLeft, 0, dy);
                right = offset(downBottomRight, 0, dy);
                if (checkBottomLeftBounds(left) && checkBottomRightBounds(right)) {
                    setBottomLeft(left);
                    setBottomRight(right);
                }
                break;
            case typeLeftMiddle:
                Point top = offset(downTopLeft, dx, 0);
                Point bottom = offset(downBottomLeft, dx, 0);
                if (checkTopLeftBounds(top) && checkBottomLeftBounds(bottom)) {
                    setTopLeft(top);
                    setBottomLeft(bottom);
                }
                break;
            case typeRightMiddle:
                top = offset(downTopRight, dx, 0);
                bottom = offset(downBottomRight, dx, 0);
                if (checkTopRightBounds(top) && checkBottomRightBounds(bottom)) {
                    setTopRight(top);
                    setBottomRight(bottom);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * A new Point is returned, so the stored down points stay as they were for the next move.
     */
    private static Point offset(Point point, int dx, int dy) {
        return new Point(point.x + dx, point.y + dy);
    }
}
