/*
 * Drives the page list of a scan and its sort screen in Robolectric, after setUp has stored three
 * one-colour pages through addPage. The tap and share tests click views on PdfImgResultActivity
 * and check which activity or dialog comes up next. The drag test calls the sort grid's
 * ItemTouchHelper callback directly. It then polls the three page folders with PhotoJobs.waitFor
 * until each page file holds the expected colour.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PreviewActivityTest.addPage;
import static com.obmeren.ui.activity.PreviewActivityTest.awaitStart;
import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.ShareTypeDialog;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;

import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.FileStorage;
import app.util2.ThreadUtil;

/** The pages of a PDF scan: open one to edit, drag them into a new order, share them as a PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfImgResultActivityTest {
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    @Before
    public void setUp() {
        ScanState.currentPath = "发票";
        UseType.setType(7);
        UserSettings.setVip(true);
        // Pages are added as red, green, blue, so page i starts as COLOURS[i]; the drag test
        // relies on that starting order.
        for (int colour : COLOURS) {
            Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
            page.eraseColor(colour);
            addPage(page);
        }
    }

    private static PdfImgResultActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(PdfImgResultActivity.class, new Intent(App.context, PdfImgResultActivity.class)).setup().get();
    }

    /**
     * Samples the centre pixel of a 30×40 page and returns 0 if the file is absent or unreadable;
     * 0 matches none of the three colours, so a poll keeps waiting while files are being renamed.
     */
    private static int colourOf(File dir, String name) {
        Bitmap bitmap = BitmapFactory.decodeFile(new File(dir, name).getPath());
        if (bitmap == null) {
            return 0;
        }
        int pixel = bitmap.getPixel(15, 20);
        // Thresholds absorb JPEG drift: a decoded green near (10, 250, 5) fails the red test and
        // passes the green one.
        return Color.red(pixel) > 200 ? Color.RED : Color.green(pixel) > 200 ? Color.GREEN : Color.BLUE;
    }

    @Test
    public void aTappedPageOpensInThePreviewAndOrderOpensTheSort() throws Exception {
        PdfImgResultActivity pages = open();
        RecyclerView list = pages.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the green page, so the preview must receive currPosition 1; the -1 default
        // would show a missing extra.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlRoot).performClick();
        assertEquals(1, awaitStart(PreviewActivity.class).getIntExtra("currPosition", -1));

        pages.findViewById(R.id.rlOrder).performClick();
        awaitStart(SortActivity.class);
    }

    @Test
    public void theSharedPdfOffersCompression() throws Exception {
        PdfImgResultActivity pages = open();
        pages.findViewById(R.id.rlShare).performClick();
        // PhotoJobs.dialog idles the main looper once and returns the added dialog or null, so
        // requireView needs the sheet to be showing already.
        View sheet = PhotoJobs.dialog(pages, ShareTypeDialog.class).requireView();
        sheet.findViewById(R.id.llPdf).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rlPdfCompressContain).getVisibility());
    }

    @Test
    public void draggingAPageRenumbersEveryFileOfItsPage() throws Exception {
        SortActivity sort = Robolectric.buildActivity(SortActivity.class, new Intent(App.context, SortActivity.class)).setup().get();
        RecyclerView grid = sort.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        // ItemTouchHelper adds itself as an item decoration when attached, so decoration 0 is the
        // helper; its private callback is read to drive a drag without touch events.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(grid.getItemDecorationAt(0));
        String redCorners = FileUtils.readFileToString(new File(FileStorage.getSrcDir(), "0.point"), "UTF-8");
        // Marks the red page's corner file so the test can tell which number it ends up under.
        FileUtils.write(new File(FileStorage.getSrcDir(), "0.point"), redCorners.replace("0.0", "0.1"), "UTF-8");

        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // Select, move 0 onto 1, then go idle; the idle call ends the drag, and that is when the
        // new order is applied.
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(1));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);

        // The files of all three folders are renumbered on a background thread, folder by folder.
        File[] dirs = {FileStorage.getSrcDir(), FileStorage.getHandleDir(), FileStorage.getHandleFilterDir()};
        waitFor(() -> java.util.Arrays.stream(dirs).allMatch(dir -> colourOf(dir, "0.jpeg") == Color.GREEN
                && colourOf(dir, "1.jpeg") == Color.RED && colourOf(dir, "2.jpeg") == Color.BLUE));
        // The corner file moved with its picture: red is now page 1.
        assertTrue(FileUtils.readFileToString(new File(FileStorage.getSrcDir(), "1.point"), "UTF-8").contains("0.1"));

        // A second drag moves the pages the grid now shows: the green one back behind the red one.
        waitFor(() -> ThreadUtil.executor.getActiveCount() == 0);
        // Lets the grid rebind to the new order before holders are read again.
        shadowOf(Looper.getMainLooper()).idle();
        // Holders must be fetched again, since position 0 now shows the green page.
        first = grid.findViewHolderForAdapterPosition(0);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(1));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        waitFor(() -> java.util.Arrays.stream(dirs).allMatch(dir -> colourOf(dir, "0.jpeg") == Color.RED
                && colourOf(dir, "1.jpeg") == Color.GREEN && colourOf(dir, "2.jpeg") == Color.BLUE));
    }
}
