/*
 * Brightens a bitmap more strongly away from its centre. Each pixel's squared distance from the
 * centre is measured with the longer axis scaled down to match the shorter one. That distance is
 * divided by a threshold and the result is added equally to all three channels, which are then
 * clamped to 0–255. The centre stays unchanged, and pixels at or beyond the threshold distance
 * turn white.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class VignetteFilter {

    static public Bitmap applyVignette(Bitmap bitmap, boolean rgb565)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[]	pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        int pos, r, g, b;

        // factor of strength brightening
        float factor = 0.5f;

        int centerX = width >> 1;
        int centerY = height >> 1;
        // max is the squared centre-to-corner distance; with factor 0.5, min is half of it.
        int max = centerX * centerX + centerY * centerY;
        int min = max - (int)(max * factor);
        int sqr_x, sqr_y, weight;
        float ratio;
        // alpha is the short side over the long side in units of 1/32768. For a 200×100 image it
        // is 16384, one half. Multiplying the long-axis offset by alpha and shifting right 15 maps
        // the frame onto a square of the short side.
        int alpha = width > height ? (32768 * height / width) : (32768 * width / height);

        for(int y = 0; y < height; ++y)
            for(int x = 0; x < width; ++x) {
                // get one pixel
                pos = y * width + x;
                // get color
                r = Color.red(pix[pos]);
                g = Color.green(pix[pos]);
                b = Color.blue(pix[pos]);

                // gamma brightening arithmetics
                sqr_x = centerX - x;
                sqr_y = centerY - y;
                if(width > height)
                    sqr_x = (sqr_x * alpha) >> 15;  //divides 2^15
                else
                    sqr_y = (sqr_y * alpha) >> 15;  //divides 2^15

                weight = sqr_x * sqr_x + sqr_y * sqr_y;
                // Example for a 200×100 image: the centre is (100, 50), max is 12500 and min is
                // 6250. Pixel (0, 50) gets sqr_x = 100×16384>>15 = 50 and a weight of 2500. Then
                // 2500 / 6250 × 255 = 102, so each channel gains 102.
                ratio = (float) weight / min * 255.0f;
                r = (int) (r + ratio);
                g = (int) (g + ratio);
                b = (int) (b + ratio);
                r = r > 255 ? 255 : (r < 0 ? 0 : r);
                g = g > 255 ? 255 : (g < 0 ? 0 : g);
                b = b > 255 ? 255 : (b < 0 ? 0 : b);

                // set pixel back
                pix[pos] = Color.rgb(r, g, b);
            }

        // create bitmap
        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return reBitmap;
    }

}
