/*
 * Handles the repeat cycle for ProgressAnimation. At each repeat it makes the ring's current trims
 * and rotation the starting values for the next cycle, moves to the next colour and restarts the
 * arc from its end. It then leaves finishing mode, or otherwise advances the drawable's
 * rotationCount.
 */
package app.dialog;

import android.view.animation.Animation;

public class ProgressAnimationListener implements Animation.AnimationListener {
  public final ProgressDrawable drawable;
  public final ProgressDrawable.ProgressRing ring;

  public ProgressAnimationListener(ProgressDrawable drawable, ProgressDrawable.ProgressRing ring) {
    this.drawable = drawable;
    this.ring = ring;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    drawable.rotationCount = 0.0F;
  }

  @Override
  public void onAnimationEnd(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {
    ring.startingStartTrim = ring.startTrim;
    ring.startingEndTrim = ring.endTrim;
    ring.startingRotation = ring.rotation;
    // The colour index wraps to 0 after the ring's last colour.
    ring.setColorIndex((ring.colorIndex + 1) % (ring.colors.length));
    ring.startTrim = ring.endTrim;
    ring.invalidate();
    if (drawable.finishing) {
      drawable.finishing = false;
      animation.setDuration(1332L);
      if (ring.showArrow) {
        ring.showArrow = false;
        ring.invalidate();
      }
    } else {
      // Wraps at 5 so that ProgressAnimation's rotationCount / 5 * 1080 term stays within three
      // turns: 4 goes to 0.
      drawable.rotationCount = (drawable.rotationCount + 1.0F) % 5.0F;
    }
  }
}
