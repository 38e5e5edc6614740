/*
 * Gives a faded look with darkened edges, in two stages per pixel. First comes a fixed tone curve
 * for each channel: a cubic S-curve on red, a squared S-curve on green, and blue compressed into
 * 37–164. Then a vignette scales all three channels down by the square of how far the pixel lies
 * between an inner threshold and the corner distance. Distances use the same short-side scaling as
 * the vignette filter, so the darkening follows an ellipse fitted to the frame. The output is a
 * new opaque bitmap.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class VintageFilter {

    static public Bitmap applyVintage(Bitmap bitmap, boolean rgb565)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[]	pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        int pos, r, g, b;

        // factor of strength brightening
        float factor = 0.8f - 0.6f;

        int centerX = width >> 1;
        int centerY = height >> 1;
        int max = centerX * centerX + centerY * centerY;
        int min = (int)(max * factor);
        int diff = max - min;
        int sqr_x, sqr_y, weight;
        int ratio;
        int alpha = width > height ? (32768 * height / width) : (32768 * width / height);

        for(int y = 0; y < height; ++y)
            for(int x = 0; x < width; ++x) {
                // get one pixel
                pos = y * width + x;
                // get color
                r = Color.red(pix[pos]);
                g = Color.green(pix[pos]);
                b = Color.blue(pix[pos]);

                // get VINTAGE values
                int rt, gt, bt;
                // red
                rt = (r < 0x80)	? r : (0x100 - r);
                // Red example: r = 200 is at least 0x80, so rt = 56. Then 56³ = 175616, / 64 / 256
                // = 10, and red becomes 255 − 10 = 245. For r = 64, 262144 / 16384 gives 16.
                rt = (rt * rt * rt / 0x40 / 0x100);
                r = (r < 0x80)	? rt : (0xFF - rt);
                // green
                gt = (g < 0x80)	? g : (0x100 - g);
                // Green example: g = 64 gives 4096 / 128 = 32, while g = 200 uses 56² = 3136 / 128
                // = 24 and becomes 231.
                gt = (gt * gt / 0x80);
                g = (g < 0x80)	? gt : (0xFF - gt);
                // blue
                bt = 0x25 + b / 2;
                b = bt;

                sqr_x = centerX - x;
                sqr_y = centerY - y;
                if(width > height)
                    sqr_x = (sqr_x * alpha) >> 15;  //divides 2^15
                else
                    sqr_y = (sqr_y * alpha) >> 15;  //divides 2^15

                weight = sqr_x * sqr_x + sqr_y * sqr_y;
                if(weight > min) {
                    // ratio is the pixel's position between max and min on a 0–256 scale, and it
                    // is squared before the shift by 16. Just past min it is near 256, so channels
                    // barely change. Halfway it is 128, squared 16384, which quarters the
                    // channels. At weight = max it is 0, so corners go black.
                    ratio = (int) (((long) (max - weight) << 8) / diff);
                    ratio *= ratio;
                    r = (int) (r * ratio) >> 16;
                    g = (int) (g * ratio) >> 16;
                    b = (int) (b * ratio) >> 16;
                }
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
