/*
 * Draws a 300 by 200 page of grey 200 per channel, shaded to 120 on its right half, with an ink
 * line of 40 running across both halves.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The "clean" and "enhance" filters on a shaded page with a line of ink, drawn by the test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterTest {
    @Test
    public void cleanWhitensTheShadowAndEnhanceRaisesContrast() {
        Bitmap page = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.rgb(200, 200, 200));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(120, 120, 120));
        canvas.drawRect(150, 0, 300, 200, paint);
        paint.setColor(Color.rgb(40, 40, 40));
        canvas.drawRect(20, 95, 280, 105, paint);

        Bitmap cleaned = ImageFilter.cleanImage(page);
        // Clean brings both lit and shaded paper above 240, while ink on the shaded side stays
        // below 120.
        assertTrue(Color.red(cleaned.getPixel(60, 40)) > 240);
        assertTrue(Color.red(cleaned.getPixel(240, 40)) > 240);
        assertTrue(Color.red(cleaned.getPixel(240, 100)) < 120);

        Bitmap enhanced = ImageFilter.enhanceImage(page);
        // At x 60, paper minus ink is 200-40=160 before filtering; enhance must widen that gap.
        int before = Color.red(page.getPixel(60, 40)) - Color.red(page.getPixel(60, 100));
        int after = Color.red(enhanced.getPixel(60, 40)) - Color.red(enhanced.getPixel(60, 100));
        assertTrue(after > before);
    }
}
