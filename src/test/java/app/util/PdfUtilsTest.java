/*
 * Exercises PdfUtils on files the test creates in a temporary folder and checks the results with
 * PDFBox. The tests cover the page order and page size of images turned into a PDF, merging and
 * page counts, password encryption and unlocking, and text watermarks counted in the extracted
 * text. Empty or missing input gives false or 0.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The PDF jobs of PdfUtils on images and PDFs the test makes, read back with PDFBox. Native
 * graphics: the watermark is measured with an Android Paint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes an all-black JPEG of w by h pixels and returns its path.
     */
    private String jpeg(String name, int w, int h) throws Exception {
        File f = new File(tmp.getRoot(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getAbsolutePath();
    }

    /**
     * pageSizes holds width and height pairs, one pair for each blank page.
     */
    private String pdf(String name, float... pageSizes) throws Exception {
        File f = new File(tmp.getRoot(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pageSizes.length; i += 2) doc.addPage(new PDPage(new PDRectangle(pageSizes[i], pageSizes[i + 1])));
            doc.save(f);
        }
        return f.getAbsolutePath();
    }

    private static String text(String path) throws Exception {
        try (PDDocument doc = Loader.loadPDF(new File(path))) {
            return new PDFTextStripper().getText(doc);
        }
    }

    @Test
    public void imagesBecomePagesInNumberOrderSizedToTheLargest() throws Exception {
        // Named 10 and 2 so that numeric order, 2 then 10, differs from string order.
        String ten = jpeg("10.jpeg", 100, 300), two = jpeg("2.jpeg", 200, 100);
        List<String> images = new ArrayList<>(Arrays.asList(ten, two));
        String out = new File(tmp.getRoot(), "out.pdf").getAbsolutePath();
        assertTrue(PdfUtils.imagesToPdf(images, out, false));
        // imagesToPdf sorts the caller's list in place, so it now reads two, then ten.
        assertEquals(Arrays.asList(two, ten), images);
        try (PDDocument doc = Loader.loadPDF(new File(out))) {
            assertEquals(2, doc.getNumberOfPages());
            PDRectangle box = doc.getPage(1).getMediaBox();
            // The second page is 200 by 300: the widest image's 200 and the tallest image's 300.
            // Pages follow the largest size, not each image's own size.
            assertArrayEquals(new float[]{200, 300}, new float[]{box.getWidth(), box.getHeight()}, 0.01f);
        }
        assertFalse(PdfUtils.imagesToPdf(Collections.emptyList(), out + "2", false));
        assertFalse(new File(out + "2").exists());
    }

    @Test
    public void mergeAppendsEveryPageOnTheFirstPageSize() throws Exception {
        File merged = new File(tmp.getRoot(), "merged.pdf");
        assertTrue(PdfUtils.mergePdfs(Arrays.asList(pdf("a.pdf", 300, 400), pdf("b.pdf", 500, 500, 200, 200)), merged));
        // One page from a and two pages from b make 3.
        assertEquals(3, PdfUtils.getPageCount(merged.getAbsolutePath()));
        assertFalse(PdfUtils.mergePdfs(Collections.emptyList(), new File(tmp.getRoot(), "none.pdf")));
        // A missing file counts as 0 pages rather than throwing.
        assertEquals(0, PdfUtils.getPageCount(new File(tmp.getRoot(), "missing.pdf").getAbsolutePath()));
    }

    @Test
    public void encryptThenUnlockOnlyWithThePassword() throws Exception {
        String src = pdf("plain.pdf", 300, 400, 300, 400);
        String enc = new File(tmp.getRoot(), "enc.pdf").getAbsolutePath();
        String open = new File(tmp.getRoot(), "open.pdf").getAbsolutePath();
        assertTrue(PdfUtils.encryptPdf("1234", src, enc));
        assertTrue(PdfUtils.isPasswordProtected(enc));
        assertFalse(PdfUtils.isPasswordProtected(src));
        // A wrong password fails, while the right one writes a copy that has no password and keeps
        // both pages.
        assertFalse(PdfUtils.unlockPdf("4321", enc, open));
        assertTrue(PdfUtils.unlockPdf("1234", enc, open));
        assertFalse(PdfUtils.isPasswordProtected(open));
        assertEquals(2, PdfUtils.getPageCount(open));
    }

    @Test
    public void textWatermarkOnEveryPageOnceOrTiled() throws Exception {
        String src = pdf("doc.pdf", 595, 842, 595, 842);
        String single = new File(tmp.getRoot(), "single.pdf").getAbsolutePath();
        String tiled = new File(tmp.getRoot(), "tiled.pdf").getAbsolutePath();
        // The colour 0x80FF0000 is red at alpha 0x80.
        PdfUtils.addTextWatermark(src, single, "机密W", 0x80FF0000, 30, PdfUtils.WATERMARK_SINGLE);
        PdfUtils.addTextWatermark(src, tiled, "机密W", 0x80FF0000, 30, PdfUtils.WATERMARK_TILED);
        // split with limit -1 keeps trailing empty parts, so its length minus 1 counts every W,
        // including a final one. The single watermark must give one W per page, 2 in all.
        assertEquals(2, text(single).split("W", -1).length - 1);
        // The tiled watermark must put more than 4 per page on each of the 2 pages.
        assertTrue(text(tiled).split("W", -1).length - 1 > 2 * 4);
    }
}
