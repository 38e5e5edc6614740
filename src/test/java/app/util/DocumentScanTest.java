/*
 * Draws a white four-sided page, with a black square near its top-left corner, on a 400 by 300
 * dark grey photo. It then detects the page's corners and crops the page out straight.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A page photographed at a slant on a dark desk: its corners are found and the page is cut out straight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanTest {
    @Test
    public void cornersOfTheDrawnPageAreFoundAndCroppedStraight() {
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        Path page = new Path();
        page.moveTo(60, 40);
        page.lineTo(330, 60);
        page.lineTo(350, 260);
        page.lineTo(40, 250);
        page.close();
        canvas.drawPath(page, paint);
        paint.setColor(Color.BLACK);
        canvas.drawRect(80, 70, 110, 100, paint);

        EdgePoint[] corners = DocumentCornerDetector.detectCorners(photo);

        float[][] drawn = {{60, 40}, {330, 60}, {350, 260}, {40, 250}};
        for (int i = 0; i < 4; i++) {
            // Corners come back as fractions of width and height, in the drawn order starting at
            // top-left, and each must lie within 3 pixels. The first corner, 60,40, is about 0.15,
            // 0.133.
            assertEquals(drawn[i][0], corners[i].x * 400, 3);
            assertEquals(drawn[i][1], corners[i].y * 300, 3);
        }
        Bitmap scan = ScanUtils.cropDocument(photo, corners, false);
        // The centre, and a point 5 pixels in from the bottom-right, are page white, so no desk is
        // left in the crop. The point at a tenth of the width and a fifth of the height lands on
        // the black square.
        assertEquals(Color.WHITE, scan.getPixel(scan.getWidth() / 2, scan.getHeight() / 2));
        assertEquals(Color.WHITE, scan.getPixel(scan.getWidth() - 5, scan.getHeight() - 5));
        assertTrue(Color.red(scan.getPixel(scan.getWidth() / 10, scan.getHeight() / 5)) < 60);
    }
}
