/*
 * Roughens a bitmap by copying into each interior pixel the value k steps down and to the right,
 * with k drawn from 0 to 3 for each pixel. The scan starts at the far corner and moves back, so a
 * source pixel may already hold a copied value, and colours can drift further than three pixels.
 */
package app.image.filter;

import android.graphics.Bitmap;

import java.util.Random;

public class ScrambleFilter {
    // 模糊效果实现
    static public Bitmap applyScramble(Bitmap bitmap, boolean rgb565) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pix = new int[width * height];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        Random rand = new Random();
        // These bounds keep i + k ≤ width − 1 and j + k ≤ height − 1. The first two columns and
        // rows and the last three are never written.
        for (int i = width - 4; i > 1; --i) {
            for (int j = height - 4; j > 1; --j) {


                //产生0-3 的随机数
                int k = rand.nextInt(100000000) % 4;


                //模糊效果实现
                pix[i + j * width] = pix[i + k + (j + k) * width];
            }
        }

        // create bitmap
        Bitmap reBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        reBitmap.setPixels(pix, 0, width, 0, 0, width, height);

        return reBitmap;
    }
}
