/*
 * Produces an embossed grey image. Each pixel is replaced by its per-channel difference from an
 * earlier pixel, offset to mid grey, and written into a new bitmap. That bitmap is then redrawn
 * through a zero-saturation color matrix so that all three channels match.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 图像效果处理工具
 */
public class ImageFilter {

	  /**
     * 灰度
     */
    public static Bitmap applyGrayscale(Bitmap bitmap, boolean is565Mode) {

        int width, height;
        height = bitmap.getHeight();
        width = bitmap.getWidth();

        Bitmap filteredBitmap = null;
        int[] tempPixels = new int[height * width];
        // 参考像素落后当前像素两个位置，起始为 0 和左上角像素
        int lastPixel = 0;
        // From the third pixel on, the reference pixel trails the current one by two positions.
        // Pixel 0 is compared with 0 and pixel 1 with the top-left pixel. Pixels are walked in
        // row-major order, so the first pixels of a row are compared with the last pixels of the
        // previous row.
        int prevPixel = bitmap.getPixel(0, 0);
        bitmap.getPixels(tempPixels, 0, width, 0, 0, width, height);
        int lastR = 0;
        int lastB = 0;
        int lastG = 0;
        for (int i = 0; i < height; i++) {
            for (int k = 0; k < width; k++) {
                int index = i * width + k;
                int curPixel = tempPixels[index];
                lastR = Color.red(curPixel) - Color.red(lastPixel);
                lastG = Color.green(curPixel) - Color.green(lastPixel);
                lastB = Color.blue(curPixel) - Color.blue(lastPixel);

                // Adding 128 maps equal pixels to mid grey; for example, red 200 against a
                // reference red of 150 gives 50 + 128 = 178. Color.rgb also makes the result
                // opaque.
                tempPixels[index] = Color.rgb(Math.min(255, Math.max(0, lastR + 128)),
                        Math.min(255, Math.max(0, lastG + 128)), Math.min(255, Math.max(0, lastB + 128)));
                lastPixel = prevPixel;
                prevPixel = curPixel;
            }
        }

        // RGB_565 stores 16 bits per pixel and keeps no alpha.
        filteredBitmap = Bitmap.createBitmap(width, height, is565Mode ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        filteredBitmap.setPixels(tempPixels, 0, width, 0, 0, width, height);

        Canvas canvas = new Canvas(filteredBitmap);
        Paint mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        mPaint.setColorFilter(f);
        // The bitmap is drawn onto its own canvas through the zero-saturation filter, so the
        // returned bitmap holds the greyed result.
        canvas.drawBitmap(filteredBitmap, 0, 0, mPaint);
        return filteredBitmap;

    }
}
