/*
 * Tints a bitmap with a chained per-pixel formula in which each new channel builds on the one
 * before. Red comes from the original channels, green from the new red, and blue from the new
 * green. Each step takes an absolute value, scales by the previous result over 256 and caps at
 * 255, and the output is a new opaque bitmap.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class SepiaFilter {
    static public Bitmap applySepia(Bitmap bitmap, boolean rgb565) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[]	pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        int pos, r, g, b, RY, GY, BY;

        for(int y = 0; y < height; ++y)
            for(int x = 0; x < width; ++x) {
                // get one pixel
                pos = y * width + x;
                // get color
                r = Color.red(pix[pos]);
                g = Color.green(pix[pos]);
                b = Color.blue(pix[pos]);

                // get SEPIA value
                RY = g - b + g + r;
                // Example for (200, 150, 100). Red: 150-100+150+200 = 400, times 200 / 256 = 312,
                // capped to 255. Green: 100-150+100+255 = 305, times 255 / 256 = 303, capped to
                // 255. Blue: 100-255+100+255 = 200, times 255 / 256 = 199. The result is (255,
                // 255, 199).
                RY = (RY < 0) ? -RY  : RY;
                RY = RY * r / 256;
                RY = (RY > 255) ? 255 : RY;
                // Green is scaled by the new red and blue by the new green, so an input red of 0
                // forces the whole pixel to (0, 0, 0).
                GY = b - g + b + RY;
                GY = (GY < 0) ? -GY  : GY;
                GY = GY * RY / 256;
                GY = (GY > 255) ? 255 : GY;
                BY = b - GY + b + RY;
                BY = (BY < 0) ? -BY  : BY;
                BY = BY * GY / 256;
                BY = (BY > 255) ? 255 : BY;

                // adjusting
                r = RY;
                g = GY;
                b = BY;

                // set pixel back
                pix[pos] = Color.rgb(r, g, b);
            }

        // create bitmap
        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return reBitmap;
    }
}
