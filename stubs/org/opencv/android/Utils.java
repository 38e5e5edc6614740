// Stand-in for OpenCV's Android helper Utils: Bitmap <-> Mat on the desktop OpenCV (org.openpnp), whose natives it loads once.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {
    static {
        nu.pattern.OpenCV.loadLocally();
    }

    /** Fills mat with the bitmap's pixels as RGBA, CV_8UC4, one row per bitmap row. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgba[4 * i] = (byte) (p >> 16);
            rgba[4 * i + 1] = (byte) (p >> 8);
            rgba[4 * i + 2] = (byte) p;
            rgba[4 * i + 3] = (byte) (p >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** Writes a CV_8UC1, CV_8UC3 (RGB) or CV_8UC4 (RGBA) mat of the bitmap's size into the bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        Mat rgba = mat;
        if (mat.channels() == 1) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        }
        int w = rgba.cols(), h = rgba.rows();
        byte[] bytes = new byte[w * h * 4];
        rgba.get(0, 0, bytes);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (bytes[4 * i + 3] & 0xFF) << 24 | (bytes[4 * i] & 0xFF) << 16
                    | (bytes[4 * i + 1] & 0xFF) << 8 | (bytes[4 * i + 2] & 0xFF);
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        if (rgba != mat) {
            rgba.release();
        }
    }
}
