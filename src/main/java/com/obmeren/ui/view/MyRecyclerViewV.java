/*
 * A RecyclerView that decides on each move whether its parent may intercept the gesture. It
 * compares how far the finger has travelled on each axis since the last down event.
 */
package com.obmeren.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerViewV extends RecyclerView {
    private float downX = 0;
    private float downY = 0;

    public MyRecyclerViewV(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerViewV(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerViewV(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN){
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE){
            // Distances are measured from the down point, not from the previous move, and the
            // choice is remade on every move. After 5 pixels across and 12 down, the parent is
            // blocked; on a tie or a mostly sideways drag, it may intercept.
            float moveX = Math.abs(ev.getX() - downX);
            float moveY = Math.abs(ev.getY() - downY);
            // Keep vertical drags inside this list; let horizontal ones reach the parent
            getParent().requestDisallowInterceptTouchEvent(moveY > moveX);
        }

        return super.dispatchTouchEvent(ev);
    }
}
