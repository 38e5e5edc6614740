/*
 * Builds scan folders on disk through FileStorage and checks two things: the page numbers
 * FileStorage hands out, and what the three ScanListing lists return. ScanState.currentPath is
 * static shared state that selects the scan every FileStorage folder resolves into, so scan() sets
 * it before writing files and the test sets it again before reading pages back. Result names carry
 * a prefix, either none, cardCopy or private. The asserts show each list keeping only its own kind
 * of scan, matching the search text against the name with the prefix removed, and leaving out a
 * scan that has no src folder.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.prefs.ScanState;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A scan's folders as the capture screens write them and the file lists read them. */
@RunWith(RobolectricTestRunner.class)
public class ScanFilesTest {
    /**
     * Writes a plain white 30×40 JPEG so each folder holds a real decodable page; the assert fails
     * the test at once if saving returns false.
     */
    private static void page(File dir, String name) {
        Bitmap b = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        assertTrue(BitmapUtils.saveAsJpeg(b, new File(dir, name).getPath()));
    }

    /** Opens scan folder name with pages src/handle pages and one result file. */
    private static void scan(String name, int pages, String result) throws Exception {
        // Every FileStorage folder below resolves inside this scan until currentPath is assigned
        // again.
        ScanState.currentPath = name;
        for (int i = 0; i < pages; i++) {
            // Each name comes from the next-name counter of its folder, so both folders fill as
            // 0.jpeg, 1.jpeg, 2.jpeg and so on.
            page(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
            page(FileStorage.getHandleDir(), FileStorage.getNextHandleImageName());
        }
        // One filtered image under the fixed name 0.jpeg, which the listing later reports as the
        // preview path.
        page(FileStorage.getHandleFilterDir(), "0.jpeg");
        // The result files stay empty; only their names matter to the lists.
        assertTrue(new File(FileStorage.getResultDir(), result).createNewFile());
    }

    @Test
    public void pagesAreNumberedAndEachListShowsItsKindOfScan() throws Exception {
        scan("发票", 11, "发票.pdf");
        scan("身份证", 1, "cardCopy身份证.jpeg");
        scan("日记", 2, "private日记.pdf");
        scan("草稿", 0, "private草稿.pdf"); // no src folder: passed over

        // Back to the 11-page scan before reading its folders, since currentPath was last set to
        // 草稿.
        ScanState.currentPath = "发票";
        File[] pages = FileStorage.listSrcImages();
        // The assert expects numeric order: a plain text sort of 0.jpeg..10.jpeg would put 9.jpeg
        // at index 10, with 10.jpeg at index 2.
        assertEquals("10.jpeg", pages[10].getName());
        // Eleven handle pages used 0..10, so the next name is 11.jpeg.
        assertEquals("11.jpeg", FileStorage.getNextHandleImageName());

        // An empty search matches every name, yet only 发票 has an unprefixed result name, so the
        // all-scans list holds one item.
        List<ScanListing.ScanItem> all = ScanListing.loadAllScans("");
        assertEquals(1, all.size());
        ScanListing.ScanItem item = all.get(0);
        assertEquals("发票", item.displayName);
        // pageCount is the 11 src pages written for 发票.
        assertEquals(11, item.pageCount);
        assertEquals(new File(FileStorage.getHandleFilterDir(), "0.jpeg").getPath(), item.previewPath);
        assertEquals(new File(FileStorage.getResultDir(), "发票.pdf").getPath(), item.resultPath);

        assertEquals("身份证", ScanListing.loadCardCopies("").get(0).fileName);
        assertEquals("日记", ScanListing.loadPrivateScans("日").get(0).fileName);
        // No private scan name contains 发, so the list is empty.
        assertEquals(0, ScanListing.loadPrivateScans("发").size());
        // Only 日记 is listed: 草稿 is private too but has no src folder.
        assertEquals(1, ScanListing.loadPrivateScans("").size());
        // 日记 is private, so the all-scans search for 日 finds nothing.
        assertEquals(0, ScanListing.loadAllScans("日").size());
    }
}
