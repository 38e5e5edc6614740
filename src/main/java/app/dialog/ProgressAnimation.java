/*
 * Runs one cycle of a spinning progress arc, updating a ProgressDrawable and one of its rings on
 * every frame. While spinning, the first half of the cycle advances the arc's start trim and the
 * second half its end trim, both eased by ProgressDrawable.INTERPOLATOR, while the ring and the
 * whole drawable rotate. In finishing mode it shrinks the arc and turns the ring to the next whole
 * step. ProgressAnimationListener sets the starting values at each repeat.
 */
package app.dialog;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ProgressAnimation extends Animation {
  public final ProgressDrawable drawable;
  public final ProgressDrawable.ProgressRing ring;

  public ProgressAnimation(ProgressDrawable drawable, ProgressDrawable.ProgressRing ring) {
    this.drawable = drawable;
    this.ring = ring;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    if (drawable.finishing) {
      // Finishing: close the arc and turn on to the target rotation
      drawable.updateRing(interpolatedTime, ring);
      // Next whole step above the ring's rotation: startingRotation 0.5 gives floor(0.625) + 1 =
      // 1, so the rotation below moves linearly from 0.5 to 1 over the cycle.
      float groupColor = (float) (Math.floor(ring.startingRotation / 0.8F) + 1);
      // The start trim slides toward the end trim minus the minimum arc while the end trim stays
      // fixed, so the arc narrows to its minimum.
      float startTrim =
          ring.startingStartTrim + (ring.startingEndTrim
              - ((float) Math.toRadians(ring.strokeWidth / (ring.ringRadius * Math.PI * 2)))
              - ring.startingStartTrim)
              * interpolatedTime;
      ring.startTrim = startTrim;
      ring.invalidate();
      ring.endTrim = ring.startingEndTrim;
      ring.invalidate();
      float rotation = ring.startingRotation + ((groupColor - ring.startingRotation) * interpolatedTime);
      ring.rotation = rotation;
      ring.invalidate();
    } else {
      // Smallest arc kept visible, derived from stroke width over circumference; both halves stop
      // this much short of a 0.8 sweep.
      float minProgressArc =
          (float) Math.toRadians(ring.strokeWidth / (ring.ringRadius * Math.PI * 2));
      float startingEndTrim = ring.startingEndTrim;
      float startingStartTrim = ring.startingStartTrim;
      float startingRotation = ring.startingRotation;

      drawable.updateRing(interpolatedTime, ring);

      if (interpolatedTime <= 0.5F) {
        // First half: move the start of the arc
        float scaledTime = interpolatedTime / 0.5F;
        float startTrim = startingStartTrim + (0.8F - minProgressArc)
            * ProgressDrawable.INTERPOLATOR.getInterpolation(scaledTime);
        ring.startTrim = startTrim;
        ring.invalidate();
      }
      if (interpolatedTime > 0.5F) {
        // Second half: move the end of the arc
        float scaledTime = (interpolatedTime - 0.5F) / 0.5F;
        float endTrim = startingEndTrim + (0.8F - minProgressArc)
            * ProgressDrawable.INTERPOLATOR.getInterpolation(scaledTime);
        ring.endTrim = endTrim;
        ring.invalidate();
      }

      float startRotation =
          startingRotation + (0.25F * interpolatedTime);
      ring.rotation = startRotation;
      ring.invalidate();

      // rotationCount runs from 0 to 4, so each cycle starts at a multiple of 216 degrees and adds
      // 216. Count 2 at time 0.5 gives 432 + 108 = 540, and count 4 ends at 1080, three full
      // turns, where the count wraps to 0.
      float groupRotation =
          drawable.rotationCount / 5.0F * 1080.0F + interpolatedTime * 216.0F;
      drawable.rotation = groupRotation;
      drawable.invalidateSelf();
    }
  }
}
