/*
 * Builds a new bitmap in a single pass over the source pixels, running each channel through a
 * quadratic curve. Each channel's curve factor scales the previous channel's output rather than
 * its own input, so red feeds green and green feeds blue. The result is written at the requested
 * bitmap config.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class CurveFilter {

    /**
     * 彩色曲线
     */
    public static Bitmap applyColorCurve(Bitmap bitmap, boolean is565Mode) {
        Bitmap filteredBitmap = null;
        // 获取图片的像素数组
        int mWidth = bitmap.getWidth();
        int mHeight = bitmap.getHeight();
        int[] mImageData = new int[mHeight * mWidth];
        bitmap.getPixels(mImageData, 0, mWidth, 0, 0, mWidth, mHeight);
        int r1, r2, g1, g2, b1, b2;
        int r, g, b, color;
        for (int i = 0; i < mHeight; i++) {

            for (int k = 0; k < mWidth; k++) {
                color = mImageData[k + i * mWidth];
                r = Color.red(color);
                g = Color.green(color);
                b = Color.blue(color);
                r1 = r - 255;
                r1 = r1 * r1;
                // The factor is 255 - (c-255)^2/255 in integer math, which rises from 0 at c=0 to
                // 255 at c=255. Multiplying by it and shifting right by 8 divides by 256.
                r2 = -(r1 / 255) + 255;
                if (r2 < 0)
                    r2 = -r2;
                r2 = (r * r2) >> 8;
                if (r2 > 255)
                    r2 = 255;
                g1 = g - 255;
                g1 = g1 * g1;
                g2 = -(g1 / 255) + 255;
                if (g2 < 0)
                    g2 = -g2;
                // Green scales red's output r2, not g, and blue in turn scales g2. Worked example:
                // r=255, g=128, b=0 gives r2=(255*255)>>8=254, then g factor 255-16129/255=192, so
                // g2=(254*192)>>8=190, and b2=0.
                g2 = (r2 * g2) >> 8;
                if (g2 > 255)
                    g2 = 255;
                b1 = b - 255;
                b1 = b1 * b1;
                b2 = -(b1 / 255) + 255;
                if (b2 < 0)
                    b2 = -b2;
                b2 = (g2 * b2) >> 8;
                if (b2 > 255)
                    b2 = 255;
                // Color.rgb makes every output pixel fully opaque, whatever the source alpha was.
                mImageData[k + i * mWidth] = Color.rgb(r2, g2, b2);
            }
        }
        filteredBitmap = Bitmap.createBitmap(mWidth, mHeight, is565Mode ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        filteredBitmap.setPixels(mImageData, 0, mWidth, 0, 0, mWidth, mHeight);

        return filteredBitmap;

    }

}
