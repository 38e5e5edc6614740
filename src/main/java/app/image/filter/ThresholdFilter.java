/*
 * Turns a bitmap into pure black and white. Each pixel's RGB average is compared with a fixed
 * level of 100, set to black or white, and the pixels are written into a new opaque bitmap of the
 * requested format.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ThresholdFilter {

    static public Bitmap applyThreshold(Bitmap bitmap, boolean rgb565)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Holds one int per pixel, so memory grows with the image on top of the new bitmap created
        // below.
        int[]	pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        int pos, r, g, b, gray;

        // threshold level
        int threshold = 100;
        int grayscale;

        // Uses an unweighted average. For example, (120, 90, 60) averages 90, which is below 100,
        // so that pixel turns black; an average of exactly 100 turns white.
        for (int y = 0; y < height; ++y)
            for (int x = 0; x < width; ++x) {
                // get one pixel
                pos = y * width + x;
                // get color
                r = Color.red(pix[pos]);
                g = Color.green(pix[pos]);
                b = Color.blue(pix[pos]);

                // gray scale
                gray = (r + g + b) /3;

                // threshold handle
                grayscale = (gray < threshold) ? 0 : 255;

                // set pixel back
                pix[pos] = Color.rgb(grayscale, grayscale, grayscale);
            }

        // create bitmap
        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return reBitmap;
    }

}
