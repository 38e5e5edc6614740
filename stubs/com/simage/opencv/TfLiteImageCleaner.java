// Stand-in for the private document-scan library's image cleaner: whitens the paper and evens out shadows with OpenCV.
package com.simage.opencv;

import android.content.Context;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class TfLiteImageCleaner {
    private static TfLiteImageCleaner instance;

    public static synchronized TfLiteImageCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new TfLiteImageCleaner();
        }
        return instance;
    }

    /**
     * Divides the grey RGBA image by its background (a wide closing that removes the text), so
     * paper turns white whatever its shading, and writes the result to dst as RGBA.
     */
    public void clean(Mat src, Mat dst, Object options, Object listener) {
        Mat gray = new Mat();
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);
        int k = Math.max(15, Math.min(gray.rows(), gray.cols()) / 20) | 1;
        Mat background = new Mat();
        Imgproc.morphologyEx(gray, background, Imgproc.MORPH_CLOSE,
                Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(k, k)));
        Imgproc.medianBlur(background, background, 5);
        Mat cleaned = new Mat();
        Core.divide(gray, background, cleaned, 255);
        Imgproc.cvtColor(cleaned, dst, Imgproc.COLOR_GRAY2RGBA);
        gray.release();
        background.release();
        cleaned.release();
    }
}
