/*
 * Runs TfLiteQuadrilateralDetector on the bitmap and returns the first quadrilateral it reports as
 * four EdgePoints, each divided by the bitmap width and height.
 */
package app.util;

import android.graphics.Bitmap;

import com.obmeren.App;
import com.simage.opencv.TfLiteQuadrilateralDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;

public class DocumentCornerDetector {

    public static EdgePoint[] detectCorners(@NotNull Bitmap original) {
        TfLiteQuadrilateralDetector detector = TfLiteQuadrilateralDetector.getInstance(App.context);

        List<MatOfPoint2f> output = new ArrayList<>();
        Mat input = new Mat();
        Utils.bitmapToMat(original, input);
        detector.detect(input, output, null, null);
        input.release();

        // The detector's points are taken in the order 0, 3, 2, 1, which keeps the first corner
        // and reverses the winding. With nothing found every corner is (-1, -1), which the callers
        // take as a failed detection.
        EdgePoint[] ep = new EdgePoint[4];
        if (output.isEmpty()) {
            Arrays.fill(ep, new EdgePoint(-1, -1));
            return ep;
        }
        int w = original.getWidth(), h = original.getHeight();
        Point[] pp = output.get(0).toArray();
        // For example, a point at (540, 960) on a 1080x1920 bitmap becomes (0.5, 0.5).
        ep[0] = new EdgePoint(((float)pp[0].x) / w, ((float)pp[0].y) / h);
        ep[1] = new EdgePoint(((float)pp[3].x) / w, ((float)pp[3].y) / h);
        ep[2] = new EdgePoint(((float)pp[2].x) / w, ((float)pp[2].y) / h);
        ep[3] = new EdgePoint(((float)pp[1].x) / w, ((float)pp[1].y) / h);
        return ep;
    }
}
