// Stand-in for the private document-scan library's quadrilateral detector: finds the page outline with OpenCV edges and contours.
package com.simage.opencv;

import android.content.Context;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

public class TfLiteQuadrilateralDetector {
    private static TfLiteQuadrilateralDetector instance;

    public static synchronized TfLiteQuadrilateralDetector getInstance(Context context) {
        if (instance == null) {
            instance = new TfLiteQuadrilateralDetector();
        }
        return instance;
    }

    /**
     * Adds to out the corners of the largest convex four-sided outline in the RGBA image, in the
     * order top-left, bottom-left, bottom-right, top-right; the image's own corners when no
     * outline covers at least a tenth of it.
     */
    public void detect(Mat rgba, List<MatOfPoint2f> out, Object options, Object listener) {
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, 50, 150);
        Imgproc.dilate(edges, edges, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3)));
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);

        double bestArea = rgba.rows() * (double) rgba.cols() / 10;
        Point[] best = null;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, 0.02 * Imgproc.arcLength(curve, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.rows() == 4 && area > bestArea
                    && Imgproc.isContourConvex(new MatOfPoint(approx.toArray()))) {
                bestArea = area;
                best = approx.toArray();
            }
        }
        if (best == null) {
            double w = rgba.cols() - 1, h = rgba.rows() - 1;
            best = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
        out.add(new MatOfPoint2f(order(best)));
        gray.release();
        edges.release();
    }

    /** Top-left has the smallest x+y, bottom-right the largest; top-right the smallest y-x. */
    private static Point[] order(Point[] p) {
        Point tl = p[0], br = p[0], tr = p[0], bl = p[0];
        for (Point q : p) {
            if (q.x + q.y < tl.x + tl.y) tl = q;
            if (q.x + q.y > br.x + br.y) br = q;
            if (q.y - q.x < tr.y - tr.x) tr = q;
            if (q.y - q.x > bl.y - bl.x) bl = q;
        }
        return new Point[]{tl, bl, br, tr};
    }
}
