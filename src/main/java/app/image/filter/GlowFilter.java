/*
 * Adds a circular light spot centred one third of the way across and one third of the way down.
 * Inside a circle whose radius is the smaller of those two offsets, each pixel gains up to 150 on
 * every channel, falling linearly to 0 at the edge. Pixels outside the circle keep their original
 * value, alpha included; pixels that change become opaque.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GlowFilter {

    static public Bitmap applyGlow(Bitmap bitmap, boolean rgb565) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int centerX = width / 3;
        int centerY = height / 3;
        // Images under 3 pixels on either side get radius 0, so no pixel passes the distance test
        // and the copy is unchanged.
        int radius = Math.min(centerX, centerY);
        int strength = 150; // 光照强度

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        int pos;
        // Starting at 1 and stopping one short of each end leaves the outermost row and column on
        // every side untouched.
        for (int i = 1; i < height - 1; i++) {
            for (int j = 1; j < width - 1; j++) {
                pos = i * width + j;

                int pixColor = pix[pos];
                int r0 = Color.red(pixColor);
                int g0 = Color.green(pixColor);
                int b0 = Color.blue(pixColor);

                int newR = r0;
                int newG = g0;
                int newB = b0;

                int distance = (centerY - i) * (centerY - i) + (centerX - j)
                        * (centerX - j);
                if (distance < radius * radius) {
                    // Example in a 300×300 image: the centre is (100, 100) and the radius is 100.
                    // A pixel 50 away gains 150 × (1 − 50/100) = 75, so (100, 120, 200) becomes
                    // (175, 195, 255) after clamping.
                    int result = (int) (strength * (1.0 - Math.sqrt(distance)
                            / radius));
                    newR = r0 + result;
                    newG = g0 + result;
                    newB = b0 + result;
                    newR = Math.min(255, Math.max(0, newR));
                    newG = Math.min(255, Math.max(0, newG));
                    newB = Math.min(255, Math.max(0, newB));

                    pix[pos] = Color.rgb(newR, newG, newB);
                }
            }
        }

        Bitmap reBitmap = Bitmap.createBitmap(width, height, rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);
        return reBitmap;
    }
}
