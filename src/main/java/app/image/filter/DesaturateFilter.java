/*
 * Makes a grey copy by drawing the source onto a new bitmap through a colour matrix with
 * saturation 0, so the canvas does the per-pixel work instead of a Java loop.
 */
package app.image.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class DesaturateFilter {
    static public Bitmap applyDesaturate(Bitmap bitmap, boolean rgb565) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap grayBitmap = Bitmap.createBitmap(width, height,rgb565 ? Bitmap.Config.RGB_565:Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(grayBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        ColorMatrix grayScaleMatrix = new ColorMatrix();
        grayScaleMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(grayScaleMatrix));
        // Drawn at the origin onto a target of the source's own size, so each source pixel lands
        // on the matching target pixel.
        c.drawBitmap(bitmap, 0, 0, paint);
        return grayBitmap;
    }
}
