/*
 * Drives the PDF tool screens in Robolectric against a local server that each test starts and
 * stops. Tests write small text PDFs with PdfJobs.pdf, click through the screens and wait with
 * PdfJobs.waitFor, which idles the main looper until background work reports back. Outputs are
 * then reopened with PDFBox to check page count, page text, the password or embedded images. Each
 * check runs only after the screen has finished or shown its toast.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.ApplyPermissionDialog;
import com.obmeren.ui.dialog.InputEncryptDialog;
import com.obmeren.ui.dialog.WaterMarkDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs.UserSettings;
import app.util.DocumentScanner;
import app.util.FileStorage;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.server.LocalServer;

/** The PDF tools: merge in the order the user sets, encrypt, watermark, import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfToolsTest {
    /**
     * Started in setUp for every test: PdfJobs.server sets the app.server.url property, logs the
     * device in and waits for that. tearDown clears the property and stops the server.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = PdfJobs.server();
    }

    @After
    public void tearDown() {
        PdfJobs.stop(server);
    }

    /**
     * PDFBox counts pages from 1; equal start and end pages limit extraction to that one page, and
     * trim drops the line ending the stripper appends.
     */
    private static String text(PDDocument doc, int page) throws Exception {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        return stripper.getText(doc).trim();
    }

    /** Taps the scanned row that shows this file. */
    private static void pick(RecyclerView list, List<DocumentScanner.ScanResultItem> items, String name) {
        // Index i into items is used as the adapter position, so the rows must follow the order of
        // fileList. row() lays the list out at 1080×1920 first so the holder exists. An unknown
        // name fails with an AssertionError.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).name.equals(name)) {
                PdfJobs.row(list, i).findViewById(R.id.rlRoot).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Fills the dialog's single text field and confirms. The encrypt test calls it twice on the
     * same dialog with the same text.
     */
    private static void type(DialogFragment dialog, String text) {
        ((EditText) dialog.requireView().findViewById(R.id.et)).setText(text);
        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
    }

    @Test
    public void theToolsMenuAsksForStorageAndCameraBeforeItOpensATool() {
        PdfFunctionActivity menu = Robolectric.buildActivity(PdfFunctionActivity.class).setup().get();
        // Nothing starts on the first tap (assertNull); the tool opens only after the permission
        // dialog, the request and its result.
        menu.findViewById(R.id.rlExcel2Pdf).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        PdfJobs.dialog(menu, ApplyPermissionDialog.class).requireView().findViewById(R.id.tvOpen).performClick();
        // Runs posts delayed up to one second, which the permission request may need before
        // getLastRequestedPermission sees it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Two zeros, which equal PERMISSION_GRANTED, report both requested permissions as granted.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});

        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Other2PdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("type_xls", next.getStringExtra("type"));
    }

    @Test
    public void mergesTwoPdfsInTheOrderSet() throws Exception {
        // Two one-page PDFs whose text tells them apart; the merge screen's scan must list both
        // before rows are tapped.
        PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "alpha.pdf"), "Alpha");
        PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "beta.pdf"), "Beta");
        PdfMergeActivity pick = Robolectric.buildActivity(PdfMergeActivity.class).setup().get();
        RecyclerView files = pick.findViewById(R.id.recyclerView);
        PdfJobs.waitFor(() -> files.getAdapter().getItemCount() == 2);
        pick(files, pick.adapter.fileList, "alpha.pdf");
        pick(files, pick.adapter.fileList, "beta.pdf");
        pick.findViewById(R.id.tvConfirm).performClick();

        // The intent the merge screen started is reused, so the sort screen gets the picked files.
        PdfMergeSortActivity sort = Robolectric.buildActivity(PdfMergeSortActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        RecyclerView rows = sort.findViewById(R.id.recyclerView);
        // Called only for its layout, so holders at positions 0 and 1 exist for the drag.
        PdfJobs.row(rows, 0);
        // Drag beta above alpha.
        sort.callback.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));
        // After onMove from position 1 to 0, beta is first; confirm writes the merged file, and
        // the poll waits for the screen to finish.
        sort.findViewById(R.id.tvConfirm).performClick();
        PdfJobs.waitFor(sort::isFinishing);

        // Exactly one new file with that prefix must exist, and a view intent is started on it.
        File[] merged = FileStorage.getAppFilesDir().listFiles((dir, name) -> name.startsWith("合并"));
        assertEquals(1, merged.length);
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        try (PDDocument doc = Loader.loadPDF(merged[0])) {
            assertEquals(2, doc.getNumberOfPages());
            // Page 1 Beta and page 2 Alpha prove the dragged order was used, not the picking
            // order.
            assertEquals("Beta", text(doc, 1));
            assertEquals("Alpha", text(doc, 2));
        }
    }

    @Test
    public void encryptsAPdfThatThenNeedsItsPassword() throws Exception {
        // The only PDF in the folder, so pickOnlyFile finds a single row.
        File pdf = PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "secret.pdf"), "Top secret");
        EncryptPdfActivity screen = Robolectric.buildActivity(EncryptPdfActivity.class).setup().get();
        PdfJobs.pickOnlyFile(screen);
        InputEncryptDialog password = PdfJobs.dialog(screen, InputEncryptDialog.class);
        type(password, "s3cret");
        type(password, "s3cret");
        // The toast is the signal that the background encryption has finished.
        PdfJobs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("您已设置PDF密码保护，他人打开分享的PDF需要输入正确密码", ShadowToast.getTextOfLatestToast());
        // Encryption happens at the same path: opening without a password throws, and opening with
        // it restores the text.
        assertThrows(InvalidPasswordException.class, () -> Loader.loadPDF(pdf).close());
        try (PDDocument doc = Loader.loadPDF(pdf, "s3cret")) {
            assertEquals("Top secret", text(doc, 1));
        }
    }

    @Test
    public void watermarksEveryPageOfAPdf() throws Exception {
        // Two pages, so the next screen must receive two page pictures.
        File pdf = PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "memo.pdf"), "first page", "second page");
        PdfAddWaterActivity screen = Robolectric.buildActivity(PdfAddWaterActivity.class).setup().get();
        PdfJobs.pickOnlyFile(screen);
        type(PdfJobs.dialog(screen, WaterMarkDialog.class), "CONFIDENTIAL");
        PdfJobs.waitFor(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("CONFIDENTIAL", next.getStringExtra("key_water_name"));
        ArrayList<String> pages = next.getStringArrayListExtra("key_src_paths");
        assertEquals(2, pages.size());
        // Pages are rendered to JPEG files whose names end with their 1-based page number.
        assertTrue(pages.get(0), pages.get(0).endsWith("_1.jpeg"));

        // Decoded before saving, as the reference for counting changed pixels.
        Bitmap plain = BitmapFactory.decodeFile(pages.get(0));
        AddWaterMarkActivity water = Robolectric.buildActivity(AddWaterMarkActivity.class, next).setup().get();
        // Saving is for members: the VIP page opens first.
        water.findViewById(R.id.tvSave).performClick();
        // startsWith also matches classes whose names extend VipActivity's, such as nested ones.
        assertTrue(shadowOf(water).getNextStartedActivity().getComponent().getClassName().startsWith("com.obmeren.ui.activity.VipActivity"));
        UserSettings.setVip(true);
        water.findViewById(R.id.tvSave).performClick();
        // Waits for the success toast, since saving runs off the main thread.
        PdfJobs.waitFor(() -> "添加水印成功".equals(ShadowToast.getTextOfLatestToast()));

        // The page pictures now carry the text, and the PDF is made of them.
        Bitmap marked = BitmapFactory.decodeFile(pages.get(0));
        // Compares the red channel on a 4-pixel grid; a 400×500 picture gives 100×125 = 12,500
        // samples, and more than 100 must differ by over 40 to count as drawn text.
        int changed = 0;
        for (int y = 0; y < plain.getHeight(); y += 4) {
            for (int x = 0; x < plain.getWidth(); x += 4) {
                if (Math.abs(Color.red(plain.getPixel(x, y)) - Color.red(marked.getPixel(x, y))) > 40) {
                    changed++;
                }
            }
        }
        assertTrue(changed > 100);
        // The original PDF is rebuilt from the pictures: still two pages, and page 1 now holds an
        // image XObject.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(2, doc.getNumberOfPages());
            assertTrue(doc.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    @Test
    public void importsAPdfPickedFromTheDevice() throws Exception {
        // Placed in the cache folder, outside the app files folder, so finding it there later
        // proves a copy was made.
        File pdf = PdfJobs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "manual.pdf"), "Manual");
        ImportFileActivity screen = Robolectric.buildActivity(ImportFileActivity.class).setup().get();
        screen.findViewById(R.id.tvAllFile).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // Answers the file chooser as the system would, with a file Uri for the PDF.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        PdfJobs.waitFor(screen::isFinishing);

        assertEquals("导入文档成功", ShadowToast.getTextOfLatestToast());
        // The copy keeps the picked file's name and its text.
        try (PDDocument doc = Loader.loadPDF(new File(FileStorage.getAppFilesDir(), "manual.pdf"))) {
            assertEquals("Manual", text(doc, 1));
        }
    }
}
