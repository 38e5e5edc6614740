/*
 * Makes the colour negative of a bitmap by replacing each channel c with 255 - c. The source is
 * only read; the results go into a new bitmap of the requested format.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class InvertFilter {
    static public Bitmap applyInvert(Bitmap bitmap, boolean rgb565) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        int R, G, B;
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width; k++) {
                int color = pix[i * width + k];
                R = Color.red(color);
                G = Color.green(color);
                B = Color.blue(color);
                // 按位取反
                R = 255 - R;
                G = 255 - G;
                B = 255 - B;
                // opaque pixel with inverted channels
                color = (0xff000000 | (R << 16) |(G<<8)|B);
                pix[i * width + k] = color;
            }
        }

        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return reBitmap;
    }
}
