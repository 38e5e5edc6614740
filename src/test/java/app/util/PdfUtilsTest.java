package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scan pages made into a PDF, and the PDF read back as the file screens read it. */
@RunWith(RobolectricTestRunner.class)
public class PdfUtilsTest {
    private static String page(String name, int width, int height, int color) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        String path = new File(FileStorage.getTempDir(), name).getPath();
        assertTrue(BitmapUtils.saveAsJpeg(b, path));
        return path;
    }

    @Test
    public void pagesBecomeAPdfSizedToTheLargestPage() {
        List<String> pages = new ArrayList<>(Arrays.asList(
                page("10.jpeg", 100, 300, Color.BLUE), page("2.jpeg", 200, 150, Color.RED)));
        String pdf = new File(FileStorage.getTempDir(), "scan.pdf").getPath();

        assertTrue(PdfUtils.imagesToPdf(pages, pdf, true));
        assertEquals(2, PdfUtils.getPageCount(pdf));
        assertFalse(PdfUtils.isPasswordProtected(pdf));
        // 2.jpeg comes first; every page is 200 x 300 pt (drawn at screen density), the red
        // page at its top
        Bitmap first = PdfUtils.renderFirstPage(pdf);
        assertEquals(2 * first.getHeight(), 3 * first.getWidth(), 3);
        int top = first.getPixel(first.getWidth() / 2, first.getHeight() / 10);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        int bottom = first.getPixel(first.getWidth() / 2, first.getHeight() * 9 / 10);
        assertEquals(Color.WHITE, bottom | 0xff000000);
    }
}
