/*
 * Runs the PDF conversion screens against a local server that is started before each test and
 * stopped after it. Each test writes its input with PdfJobs or POI, drives the screens, and waits
 * through PdfJobs.dialog for the success dialog, or polls for the output file. It then opens the
 * output with POI, PDFBox or ZipFile and checks its content. Tests choose between the day's free
 * use and the VIP flag, and clear static dialog state in setUp so that each test starts from an
 * empty screen.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.ConvertFreeUseDialog;
import com.obmeren.ui.dialog.ConvertSuccDialog;
import com.obmeren.ui.dialog.InputPwdDialog;
import com.obmeren.ui.dialog.ProcessDialog;
import com.obmeren.ui.dialog.TryAgainConvertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipFile;

import app.pdfconvert.ConvertState;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.FileStorage;
import app.util.PdfUtils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.LocalServer;

/** PDF to and from Office files through the conversion service, from the PDF tools menu. */
@RunWith(RobolectricTestRunner.class)
public class PdfConvertTest {
    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        // Static, so a dialog left open by an earlier test would hide this test's one.
        ConvertSuccDialog.exist = false;
        server = PdfJobs.server();
        // Grants storage and camera permissions up front, so the screens' permission checks find
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        PdfJobs.stop(server);
    }

    /**
     * Reads a .docx's text with POI; any failure, including a missing or half-written file, yields
     * "", so callers can poll with it until the expected text appears.
     */
    private static String wordText(File docx) {
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(docx))) {
            return new XWPFWordExtractor(doc).getText();
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void pdfToWordWithTheDaysFreeUse() throws Exception {
        PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "report.pdf"), "Quarterly report");
        FreeUsePrefs.setFreeUseAllowed(true);
        ActivityController<PdfFunctionActivity> menu = Robolectric.buildActivity(PdfFunctionActivity.class).setup();
        menu.get().findViewById(R.id.rlPdf2Word).performClick();
        Intent next = shadowOf(menu.get()).getNextStartedActivity();
        // Moves the menu out of the foreground before the conversion screen is built from its
        // intent.
        menu.pause().stop();
        assertEquals("pdf2docx", next.getStringExtra("type"));

        Pdf2OtherActivity screen = Robolectric.buildActivity(Pdf2OtherActivity.class, next).setup().get();
        screen.findViewById(R.id.rlApp).performClick();
        // The returned list is kept for the second pick further down.
        RecyclerView list = PdfJobs.pickOnlyFile(screen);
        // With free use allowed, the free-use dialog comes first, and its button spends the day's
        // use.
        PdfJobs.dialog(screen, ConvertFreeUseDialog.class).requireView().findViewById(R.id.ivFreeUse).performClick();

        PdfJobs.dialog(screen, ConvertSuccDialog.class);
        // The output keeps the input's base name in the same folder: report.pdf becomes
        // report.docx.
        assertTrue(wordText(new File(FileStorage.getAppFilesDir(), "report.docx")).contains("Quarterly report"));

        // The day's free use is spent: the next conversion opens the VIP page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PdfJobs.row(list, 0).findViewById(R.id.rlRoot).performClick();
        // The started-activity queue was cleared just before the second pick, so the first
        // activity queued now is the page opened in place of a conversion.
        PdfJobs.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
        // startsWith accepts any class whose name begins with VipActivity; the name doubles as the
        // failure message.
        assertTrue(vip, vip.startsWith("com.obmeren.ui.activity.VipActivity"));
    }

    @Test
    public void pdfToPicturesForAMember() throws Exception {
        // Two pages must give a zip of two entries.
        File pdf = PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "slides.pdf"), "page one", "page two");
        UserSettings.setVip(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pdf2OtherActivity.class)
                .putExtra("type", "pdf2pic").putExtra("typeName", "PDF逐页转图片");
        Pdf2OtherActivity screen = Robolectric.buildActivity(Pdf2OtherActivity.class, intent).setup().get();
        screen.findViewById(R.id.rlApp).performClick();
        PdfJobs.pickOnlyFile(screen);

        PdfJobs.dialog(screen, ConvertSuccDialog.class);
        try (ZipFile zip = new ZipFile(new File(FileStorage.getAppFilesDir(), "slides.zip"))) {
            assertEquals(2, zip.size());
        }

        // A Word file converts after it, with no failure shown on the way.
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(new File(FileStorage.getAppFilesDir(), "notes.docx"))) {
            // An empty Word document is enough input for the second conversion.
            doc.write(out);
        }
        Intent word = new Intent(RuntimeEnvironment.getApplication(), Other2PdfActivity.class).putExtra("type", "type_doc");
        Other2PdfActivity other = Robolectric.buildActivity(Other2PdfActivity.class, word).setup().get();
        other.findViewById(R.id.rlApp).performClick();
        PdfJobs.pickOnlyFile(other);
        // No dialog is awaited here; the test polls until notes.pdf exists.
        PdfJobs.waitFor(new File(FileStorage.getAppFilesDir(), "notes.pdf")::exists);
        // Robolectric clears shown toasts between tests, so null means no toast appeared in this
        // test and neither conversion reported a failure.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPdfPickedWithoutAnExtensionConverts() throws Exception {
        // The file has no extension, yet the output is the bare name plus .docx: memo becomes
        // memo.docx.
        File memo = PdfJobs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "memo"), "Memo");
        UserSettings.setVip(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pdf2OtherActivity.class).putExtra("type", "pdf2docx");
        Pdf2OtherActivity screen = Robolectric.buildActivity(Pdf2OtherActivity.class, intent).setup().get();
        screen.findViewById(R.id.tvAllFile).performClick();
        // The all-files click starts a picker for a result; answering it with a file URI hands the
        // screen that file directly.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(memo)));

        PdfJobs.dialog(screen, ConvertSuccDialog.class);
        assertTrue(wordText(new File(FileStorage.getAppFilesDir(), "memo.docx")).contains("Memo"));
    }

    @Test
    public void aProtectedPdfConvertsOnceItsPasswordIsTyped() throws Exception {
        File plain = PdfJobs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.pdf"), "Budget  2026");
        // The plain copy stays in the cache folder; the copy encrypted with "pw" goes into the app
        // files folder.
        PdfUtils.encryptPdf("pw", plain.getPath(), new File(FileStorage.getAppFilesDir(), "budget.pdf").getPath());
        UserSettings.setVip(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pdf2OtherActivity.class).putExtra("type", "pdf2xlsx");
        Pdf2OtherActivity screen = Robolectric.buildActivity(Pdf2OtherActivity.class, intent).setup().get();
        screen.findViewById(R.id.rlApp).performClick();
        PdfJobs.pickOnlyFile(screen);
        View password = PdfJobs.dialog(screen, InputPwdDialog.class).requireView();
        ((EditText) password.findViewById(R.id.et)).setText("guess");
        // The first attempt uses a wrong password and must raise the toast checked next; the same
        // dialog view then takes the right one.
        password.findViewById(R.id.tvConfirm).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et)).setText("pw");
        password.findViewById(R.id.tvConfirm).performClick();

        PdfJobs.dialog(screen, ConvertSuccDialog.class);
        // The output is named decrypt.xlsx rather than after the input, and the second cell of the
        // first row must hold the word after the double space.
        try (XSSFWorkbook book = new XSSFWorkbook(new File(FileStorage.getAppFilesDir(), "decrypt.xlsx"))) {
            assertEquals("2026", book.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void wordToPdfWithTheDaysFreeUse() throws Exception {
        File docx = new File(FileStorage.getAppFilesDir(), "letter.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("Dear reader");
            doc.write(out);
        }
        // Free use is allowed again here, so the free-use dialog appears before the conversion
        // runs.
        FreeUsePrefs.setFreeUseAllowed(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Other2PdfActivity.class)
                .putExtra("type", "type_doc").putExtra("typeName", "Word转PDF");
        Other2PdfActivity screen = Robolectric.buildActivity(Other2PdfActivity.class, intent).setup().get();
        screen.findViewById(R.id.rlApp).performClick();
        PdfJobs.pickOnlyFile(screen);
        PdfJobs.dialog(screen, ConvertFreeUseDialog.class).requireView().findViewById(R.id.ivFreeUse).performClick();

        PdfJobs.dialog(screen, ConvertSuccDialog.class);
        // letter.docx becomes letter.pdf, and PDFBox extracts its text for the check.
        try (PDDocument pdf = Loader.loadPDF(new File(FileStorage.getAppFilesDir(), "letter.pdf"))) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Dear reader"));
        }
    }

    @Test
    public void aPdfOpenedFromAnotherAppConvertsToTheChosenFormat() throws Exception {
        File pdf = PdfJobs.pdf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.pdf"), "first", "second");
        // Each entry screen gets a VIEW intent for the PDF and must finish after forwarding its
        // path and its own conversion type.
        Map<Class<?>, String> entries = Map.of(Pdf2OtherWordActivity.class, "pdf2docx", Pdf2OtherExcelActivity.class, "pdf2xlsx",
                Pdf2OtherPptActivity.class, "pdf2pptx", Pdf2OtherPicActivity.class, "pdf2pic");
        Intent next = null;
        // Map.of sets no iteration order, so next ends as the intent from whichever entry came
        // last.
        for (Map.Entry<Class<?>, String> entry : entries.entrySet()) {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf");
            Activity entryScreen = Robolectric.buildActivity((Class<? extends Activity>) entry.getKey(), view).setup().get();
            PdfJobs.waitFor(entryScreen::isFinishing);
            next = shadowOf(entryScreen).getNextStartedActivity();
            assertEquals(pdf.getAbsolutePath(), next.getStringExtra("path"));
            assertEquals(entry.getValue(), next.getStringExtra("type"));
        }

        UserSettings.setVip(true);
        // Overwriting the type makes the final conversion a pptx whichever entry that was.
        next.putExtra("type", "pdf2pptx");
        Pdf2OtherFromAppActivity screen = Robolectric.buildActivity(Pdf2OtherFromAppActivity.class, next).setup().get();
        PdfJobs.dialog(screen, ConvertSuccDialog.class);
        // shared.pdf becomes shared.pptx in the app files folder.
        try (XMLSlideShow deck = new XMLSlideShow(new FileInputStream(new File(FileStorage.getAppFilesDir(), "shared.pptx")))) {
            // One slide per page, each the picture of its page.
            assertEquals(2, deck.getSlides().size());
        }
    }

    @Test
    public void aResultTheUserIsUnhappyWithIsConvertedAgain() throws Exception {
        File pdf = PdfJobs.pdf(new File(FileStorage.getAppFilesDir(), "scan.pdf"), "Second try");
        File docx = new File(FileStorage.getAppFilesDir(), "scan.docx");
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(docx)) {
            doc.createParagraph().createRun().setText("garbled");
            doc.write(out);
        }
        // Points at scan.pdf, whose text the retried scan.docx must end up holding; the docx
        // starts out holding other text, so a change in its content shows the retry ran.
        ConvertState.currentOutput = pdf.getAbsolutePath();
        ScanState.hasCrop = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class)
                .putExtra(FileDisplayActivity.keyFilePath, docx.getAbsolutePath());
        FileDisplayActivity screen = Robolectric.buildActivity(FileDisplayActivity.class, intent).setup().get();
        // The existing docx must be shown in the file view before the retry.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fileView).getVisibility());
        screen.findViewById(R.id.rlNotSatisfaction).performClick();
        PdfJobs.dialog(screen, TryAgainConvertDialog.class).requireView().findViewById(R.id.tvTry).performClick();

        // wordText returns "" while the file is being rewritten, so polling never throws.
        PdfJobs.waitFor(() -> wordText(docx).contains("Second try"));
        // ProcessDialog.dialog is static; the test ends only once it is null or no longer added,
        // so no progress dialog carries into the next test.
        PdfJobs.waitFor(() -> ProcessDialog.dialog == null || !ProcessDialog.dialog.isAdded());
    }
}
