// Stand-in for the private document-scan library's enhancer: local contrast (CLAHE on lightness) and sharpening with OpenCV.
package com.simage.opencv;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

public class ImageEnhancer {
    private static ImageEnhancer instance;

    public static synchronized ImageEnhancer getInstance() {
        if (instance == null) {
            instance = new ImageEnhancer();
        }
        return instance;
    }

    /** Raises the local contrast of the RGBA image's lightness, sharpens it and writes RGBA to dst. */
    public void enhance(Mat src, Mat dst, int mode, Object options, Object listener) {
        Mat lab = new Mat();
        Imgproc.cvtColor(src, lab, Imgproc.COLOR_RGBA2RGB);
        Imgproc.cvtColor(lab, lab, Imgproc.COLOR_RGB2Lab);
        List<Mat> channels = new ArrayList<>();
        Core.split(lab, channels);
        CLAHE clahe = Imgproc.createCLAHE(2.0, new Size(8, 8));
        clahe.apply(channels.get(0), channels.get(0));
        Core.merge(channels, lab);
        Mat rgb = new Mat();
        Imgproc.cvtColor(lab, rgb, Imgproc.COLOR_Lab2RGB);
        Mat blurred = new Mat();
        Imgproc.GaussianBlur(rgb, blurred, new Size(0, 0), 3);
        Core.addWeighted(rgb, 1.5, blurred, -0.5, 0, rgb);
        Imgproc.cvtColor(rgb, dst, Imgproc.COLOR_RGB2RGBA);
        lab.release();
        rgb.release();
        blurred.release();
    }
}
