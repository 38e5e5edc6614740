/*
 * A vertical drag control: touches on touchLayout are clamped to a fixed track, pointView moves to
 * the touch position, and fillView is resized to span from that position to the end of the track.
 * The constructor runs inflateViews before bindTouch because the listener is attached to a view
 * found during inflation. setupCentered or setupTop sets the drawables and the ProgressCallback
 * and picks the start position. The callback receives progress only when a drag ends, never on
 * intermediate moves or on positioning done in code.
 */
package app.ui.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmeren.App;
import com.obmeren.gr.master.R;

import app.util.ScanUtils;

public class VerticalProgressView extends FrameLayout {

    public LinearLayout rootLayout;
    public ImageView topImage;
    public RelativeLayout touchLayout;
    public View fillView;
    public View pointView;
    public ImageView bottomImage;

    /**
     * Full track length; midHeight is half of it and is the fill height that maps to progress 1.
     */
    public final int trackHeight = ScanUtils.dpToPxInt(229); // 总进度条高度
    public final int midHeight = trackHeight  / 2;

    public VerticalProgressView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
        bindTouch();
    }

    public void inflateViews() {
        // Inflated with App.context and no parent, then attached by addView, so every child
        // reference below points into that one tree.
        View root = View.inflate(App.context, R.layout.view_v_progress, null);

        rootLayout = root.findViewById(R.id.llRoot);
        topImage = root.findViewById(R.id.ivTop);
        touchLayout = root.findViewById(R.id.rlTouch);
        fillView = root.findViewById(com.solid.ad.baidu.R.id.M);
        pointView = root.findViewById(R.id.point);
        bottomImage = root.findViewById(R.id.ivBottom);

        addView(root);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindTouch() {
        touchLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // DOWN and MOVE update the visuals silently; only UP passes true, so the callback
                // fires once per gesture, and other actions change nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    moveTo(event.getY(), false);
                }else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    moveTo(event.getY(), false);
                }else if (event.getAction() == MotionEvent.ACTION_UP) {
                    moveTo(event.getY(), true);
                }

                return true;
            }
        });
    }

    public interface ProgressCallback {
        void call(float fancy);
    }

    public ProgressCallback listener;

    public void resetToMiddle(){
        moveTo(trackHeight / 2, false);
    }

    // 初始位置在中间
    public void setupCentered(@DrawableRes int bgRes,
                        @DrawableRes int topRes,
                        @DrawableRes int bottomRes,
                        ProgressCallback listener){

        this.listener = listener;

        rootLayout.setBackgroundResource(bgRes);
        topImage.setImageResource(topRes);
        bottomImage.setImageResource(bottomRes);


        // The initial placement is queued on the UI thread instead of running inside this call,
        // and it passes false, so the callback is not invoked for it.
        bottomImage.post(new Runnable() {
            @Override
            public void run() {
                //initial position
                float position = trackHeight / 2;
                moveTo(position, false);

            }
        });

    }

    // 初始进度为0
    public void setupTop(@DrawableRes int bgRes,
               @DrawableRes int topRes,
               @DrawableRes int bottomRes,
                         ProgressCallback listener){

        this.listener = listener;

        rootLayout.setBackgroundResource(bgRes);
        topImage.setImageResource(topRes);
        bottomImage.setImageResource(bottomRes);


        // When trackHeight is at or beyond pf in moveTo, the clamp leaves fillView at height 0 and
        // progress at 0.
        bottomImage.post(new Runnable() {
            @Override
            public void run() {
                //initial position
                float position = (float) trackHeight;
                moveTo(position, false);

            }
        });

    }

    /**
     * Clamps y to [0, pf], sets the fill height to pf - y, and computes progress as height /
     * midHeight; the two branches give the same value, since 1 + (h - m) / m equals h / m. For
     * example, a height equal to midHeight gives 1, height 0 gives 0, and y = 0 gives the maximum,
     * pf / midHeight.
     */
    public void moveTo(float y, boolean animation) {
        if(y < 0) y = 0;

        float pf = ScanUtils.dpToPxInt(219);
        if(y > pf) y = pf;

        pointView.setY(y);
        int height = (int) (pf - y);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fillView.getLayoutParams();
        layoutParams.height = height;
        fillView.setLayoutParams(layoutParams);

        float progress;

        if (height > midHeight) {
            progress = 1 + ((float) (height - midHeight)) * 1 / (float) midHeight;
        }else {
            progress = (float) height * 1 / (float) midHeight;
        }

        if(animation && listener != null) {
            listener.call(progress);
        }
    }
}
