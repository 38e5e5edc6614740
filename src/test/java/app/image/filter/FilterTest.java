/*
 * Runs the invert and sepia filters on a 4 by 3 bitmap of one colour and checks one pixel of each
 * result.
 */
package app.image.filter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The colour filters on a picture the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterTest {
    private static Bitmap picture(int color) {
        Bitmap b = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void invertAndSepiaComputeEachPixel() {
        // Each channel is subtracted from 255: 255-200=55, 255-150=105 and 255-100=155.
        Bitmap inverted = InvertFilter.applyInvert(picture(Color.rgb(200, 150, 100)), false);
        assertEquals(Color.rgb(55, 105, 155), inverted.getPixel(3, 2));
        Bitmap sepia = SepiaFilter.applySepia(picture(Color.rgb(200, 150, 100)), false);
        // For this colour, the red and green channels of the sepia result reach 255.
        assertEquals(Color.rgb(255, 255, 199), sepia.getPixel(1, 1));
    }
}
