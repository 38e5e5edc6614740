/*
 * A horizontal slider built from an inflated layout. Touches on the touch area move a point view
 * and stretch a progress bar to the touch x, and each change is reported to a listener as a whole
 * percent of this view's width. The constructor must inflate before installing the touch listener,
 * since the listener is attached to a view found during inflation. setListener also posts a move
 * to the middle once layout has given the view a width.
 */
package com.obmeren.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmeren.App;
import com.obmeren.gr.master.R;

public class HProgressView extends FrameLayout {
    public HProgressView(@NonNull Context context) {
        this(context, null);
    }

    public HProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
        setupTouchListener();
    }

    public void initView(){
        // The layout is inflated without a parent and then added as this frame's child, so its
        // root takes the frame's default layout parameters rather than those written on it.
        View rootView = View.inflate(App.context, R.layout.view_h_progress, null);

        touchLayout = rootView.findViewById(R.id.rlTouch);
        progressBar = rootView.findViewById(com.solid.ad.baidu.R.id.M);
        pointView = rootView.findViewById(R.id.point);
        addView(rootView);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListener(){
        // DOWN, MOVE and UP all set the progress from the touch x, which is relative to the touch
        // area. Returning true consumes the gesture, so the later MOVE and UP events keep
        // arriving.
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    setProgress(motionEvent.getX());
                } else  if(motionEvent.getAction() == MotionEvent.ACTION_MOVE){
                    setProgress(motionEvent.getX());
                }else  if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                    setProgress(motionEvent.getX());
                }



                return true;
            }
        });
    }

    public void setListener(ProgressListener listener){
        this.listener = listener;


        // Posted so it runs after layout, when getWidth is no longer zero. It places the point at
        // the middle and reports about 50 to the new listener.
        post(new Runnable() {
            @Override
            public void run() {
                setProgress(getWidth() / 2);
            }

        });
    }

    public RelativeLayout touchLayout;
    public View progressBar;
    public View pointView;
    public ProgressListener listener;

    public void setProgress(float px){
        // Clamps to the view's own width, then reports the percent. On a 400-pixel-wide view, x =
        // 100 gives 25, and x = 450 is pinned to 400 and gives 100.
        if (px < 0) {
            px = 0;
        }

        if (px > getWidth()) {
            px = getWidth();
        }

        pointView.setX(px);
        // The cast requires the progress bar's parent in the inflated layout to be a
        // RelativeLayout. The bar's width is set to the clamped x so it fills up to the point.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
        lp.width = (int) px;
        progressBar.setLayoutParams(lp);
        invalidate();

        if (listener != null) {
            listener.call((int)(px * 100 / getWidth()));
        }
    }

    public interface ProgressListener {
        void call(int percent);
    }

}
