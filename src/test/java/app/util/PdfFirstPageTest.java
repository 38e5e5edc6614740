/*
 * Builds a two-page PDF whose first page, 200 by 100 points, is blue on its left half. It renders
 * that page with PdfUtils.renderFirstPage and checks the bitmap's size and colours.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.obmeren.App;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The first page of a PDF the test makes is drawn at the screen's density. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfFirstPageTest {
    @Test
    public void firstPageIsRenderedFromTheFile() throws Exception {
        File pdf = new File(App.context.getCacheDir(), "two.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage first = new PDPage(new PDRectangle(200, 100));
            doc.addPage(first);
            // The second page is A4, so rendering the wrong page would show up in the size check.
            doc.addPage(new PDPage(PDRectangle.A4));
            try (PDPageContentStream content = new PDPageContentStream(doc, first)) {
                content.setNonStrokingColor(0f, 0f, 1f);
                content.addRect(0, 0, 100, 100);
                content.fill();
            }
            doc.save(pdf);
        }

        Bitmap page = PdfUtils.renderFirstPage(pdf.getPath());

        int dpi = App.context.getResources().getDisplayMetrics().densityDpi;
        // Size is points times dpi over 72, in integer arithmetic; at 160 dpi, 200*160/72 gives
        // 444 and 100*160/72 gives 222.
        assertEquals(200 * dpi / 72, page.getWidth());
        assertEquals(100 * dpi / 72, page.getHeight());
        // A quarter of the way across lies in the blue half; three quarters across is unpainted
        // and must be white.
        assertEquals(Color.BLUE, page.getPixel(page.getWidth() / 4, page.getHeight() / 2));
        assertEquals(Color.WHITE, page.getPixel(page.getWidth() * 3 / 4, page.getHeight() / 2));
    }
}
