/*
 * Animates a ViewPager2 to a target page over a given duration by driving a fake drag from a
 * ValueAnimator. lastOffset holds the distance already dragged.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class PagerScroller {
    /**
     * Static, so all calls share one running total; smoothScrollToPage resets it to 0 before each
     * animation starts.
     */
    private static int lastOffset;

    public static int getLastOffset() {
        return lastOffset;
    }

    public static int setLastOffset(int lastOffset) {
        PagerScroller.lastOffset = lastOffset;
        return lastOffset;
    }

    public static void smoothScrollToPage(ViewPager2 viewPager, int targetPosition, long duration) {
        setLastOffset(0);

        int currentPosition = viewPager.getCurrentItem();  // 获取 ViewPager 当前的页面位置
        // 定义开始位置和结束位置
        ValueAnimator animator = ValueAnimator.ofInt(0, (targetPosition - currentPosition) * viewPager.getWidth());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int animatedOffset;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Drags by the change since the previous frame: values 300 then 500 drag 200
                // pixels. The sign is flipped so that a positive distance moves toward higher
                // pages.
                float currentOffset = value - animatedOffset;
                viewPager.fakeDragBy(-currentOffset);  // 用 fakeDragBy 模拟拖动
                animatedOffset = value;
                setLastOffset(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // fakeDragBy only takes effect between beginFakeDrag and endFakeDrag. The drag
                // opens here and closes in onAnimationEnd, which ValueAnimator also calls after a
                // cancel.
                viewPager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewPager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());  // 设置动画插值器
        animator.setDuration(duration);  // 设置动画持续时间
        animator.start();  // 开始动画
    }
}
