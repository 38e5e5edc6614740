/*
 * Animation that flips a view about the X axis from fromDegrees to toDegrees while a Camera moves
 * it along Z. It builds a 3D matrix each frame and scales the perspective terms by screen density.
 * The Camera is created in initialize, so applyTransformation relies on initialize having run
 * first.
 */
package app.util;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float depth;
    /**
     * When reverse is true the Z offset grows from 0 to depth over the run; otherwise it shrinks
     * from depth to 0.
     */
    private final boolean reverse;
    private Camera camera;
    public float density = 1.0f;

    public FlipAnimation(Context context, float fromDegrees, float toDegrees,
                         float pivotX, float pivotY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.reverse = reverse;
        final float density = context.getResources().getDisplayMetrics().density;
        this.density = density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear interpolation: 0 to 90 degrees at time 0.5 gives 45.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        camera.save();
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1 - interpolatedTime));
        }
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        final float[] mValues = new float[9];
        matrix.getValues(mValues); //Pull the matrix into a temp array
        // Entries 6 and 7 are the matrix's perspective terms. Dividing them by density keeps the
        // perspective effect comparable across screens with different densities.
        mValues[6] = mValues[6] / density;  //Divide by density
        mValues[7] = mValues[7] / density;  //Divide by density
        matrix.setValues(mValues);  //Put our new values back
        // Translating before and after the camera matrix moves the rotation centre to the pivot
        // point instead of the view's top-left corner.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }
}
