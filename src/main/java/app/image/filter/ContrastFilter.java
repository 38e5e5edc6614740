/*
 * Recolours each pixel with a chained ratio formula, each result capped at 255. New red is old red
 * × 128 over (green + blue + 1). New green is old green × 128 over (new red + blue + 1). New blue
 * is new green × 128 over that same divisor. The +1 terms keep every divisor above zero, and the
 * result is a new opaque bitmap.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class ContrastFilter {

    static public Bitmap applyContrast(Bitmap bitmap, boolean rgb565)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[]	pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        int pos, r, g, b;
        // image contrast enhancement
        int ratio;
        int contrast = 128;

        for(int y = 0; y < height; ++y)
            for(int x = 0; x < width; ++x) {
                // get one pix
                pos = y * width + x;
                // get color
                r = Color.red(pix[pos]);
                g = Color.green(pix[pos]);
                b = Color.blue(pix[pos]);

                // contrast handle
                ratio = (r * contrast) / (g + b + 1);
                r = (ratio < 0) ? -ratio  : ratio;
                r = (r > 255) ? 255 : r;
                ratio = (r + b + 1);
                g = (g * contrast) / ratio;
                g = (g < 0) ? -g  : g;
                g = (g > 255) ? 255 : g;
                ratio = (g * contrast) / ratio;
                b = (ratio < 0) ? -ratio  : ratio;
                b = (b > 255) ? 255 : b;

                // set pixel back
                pix[pos] = Color.rgb(r, g, b);
            }

        // create bitmap
        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return reBitmap;
    }

}
