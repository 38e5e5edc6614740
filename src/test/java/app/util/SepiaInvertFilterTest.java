/*
 * Checks ImageFilter's sepia and invert filters pixel by pixel on a 3×2 white bitmap with one
 * brown pixel at (0, 0), tracing the channel weights in the comments.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scan screens' sepia and invert filters on a picture the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SepiaInvertFilterTest {
    @Test
    public void sepiaMixesAndClampsChannelsAndInvertNegates() {
        Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Only (0, 0) differs, so every other pixel shows what the filters do to white.
        picture.setPixel(0, 0, Color.rgb(100, 50, 0));

        // The invert below still finds white at (1, 1), which holds only if toSepia leaves picture
        // unchanged.
        Bitmap sepia = ImageFilter.toSepia(picture);
        // white: 344, 306, 238 -> red and green clamp to 255
        assertEquals(Color.rgb(255, 255, 238), sepia.getPixel(2, 1));
        // 100*.393 + 50*.769 = 77, 100*.349 + 50*.686 = 69, 100*.272 + 50*.534 = 53
        assertEquals(Color.rgb(77, 69, 53), sepia.getPixel(0, 0));

        Bitmap inverted = ImageFilter.invertColors(picture);
        // White turns black because each channel becomes 255 minus its value.
        assertEquals(Color.BLACK, inverted.getPixel(1, 1));
    }
}
