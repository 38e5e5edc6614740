/*
 * Tests the scan hub, PreviewActivity, one job type per test. Each test seeds pages with addPage,
 * opens the hub as the camera would with open(type, api), and presses the job's button. It then
 * waits with awaitStart for the screen that job starts, or polls the result folder, and checks
 * extras and files. printedPage, addPage and awaitStart are static so the other result tests reuse
 * them. setUp fixes the folder, sub type and membership before every test, and tests that need
 * otherwise override them afterwards. Camera shots come from PictureCamera, registered as a
 * shadow.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;


import androidx.core.content.FileProvider;

import com.baidu.ocr.sdk.OCR;
import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.ui.dialog.MoreThanConfirmDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Arrays;
import java.util.function.Predicate;

import app.api.ConfigFetchTask;
import app.ocr.OcrTokenListener;
import app.prefs.FilterPrefs;
import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.BitmapUtils;
import app.util.EdgePoint;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ScanUtils;

/** The scan hub: each job its main button sends the scan to, and the edits it makes to the pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureCamera.class)
public class PreviewActivityTest {
    @Rule
    public PhotoJobs jobs = new PhotoJobs();

    @Before
    public void setUp() {
        // Defaults shared by every test; the unpaid-user and classification tests change
        // membership or sub type after this runs.
        ScanState.currentPath = "扫描";
        UseType.setSubType(0);
        UserSettings.setVip(true);
    }

    /** A white page with a printed line on it. */
    static Bitmap printedPage() {
        // 600 wide and 200 high; the rotation test expects 200×600 after one quarter turn.
        Bitmap page = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(60);
        // Size 60 at baseline y=120 keeps the text inside the 200-pixel height for the recognition
        // jobs to find "HELLO WORLD".
        canvas.drawText("HELLO WORLD", 20, 120, paint);
        return page;
    }

    /**
     * Adds a page as the camera's background step leaves it: the photo and its corners in src, the
     * cut page in handle, its filtered copy and filter marker in handleFilter, and the filter
     * thumbnails.
     */
    static void addPage(Bitmap page) {
        // Each call takes the next free name, so two calls make two pages; the first page is the
        // 0.jpeg the filter and rotation tests open.
        String name = FileStorage.getNextSrcImageName();
        String src = new File(FileStorage.getSrcDir(), name).getPath();
        BitmapUtils.saveAsJpeg(page, src);
        // A corner list must sit next to the photo; the handled and filtered copies below are the
        // uncut page either way.
        ScanUtils.savePoints(src, new EdgePoint[]{new EdgePoint(0, 0), new EdgePoint(1, 0), new EdgePoint(1, 1), new EdgePoint(0, 1)});
        BitmapUtils.saveAsJpeg(page, new File(FileStorage.getHandleDir(), name).getPath());
        BitmapUtils.saveAsJpeg(page, new File(FileStorage.getHandleFilterDir(), name).getPath());
        // The marker name is filter_<page>_<filter>_<turns>. For the first page it starts as
        // filter_0.jpeg_0_0, becomes filter_0.jpeg_4_0 after filter 4 and filter_0.jpeg_0_1 after
        // one left turn.
        FileHelper.createEmptyFile(new File(FileStorage.getHandleFilterDir(), "filter_" + name + "_0_0"));
        // One thumbnail per filter type, named by its key, for the filter panel to show.
        for (FilterPrefs.FilterType f : FilterPrefs.getFilterTypes()) {
            BitmapUtils.saveAsJpeg(page, new File(FileStorage.getHandleFilterItemDir(), f.key + ".jpeg").getPath());
        }
    }

    /** The next screen started that is screen (others started before it are passed over). */
    static Intent awaitStart(Class<?> screen) throws InterruptedException {
        // Intents without a component, such as a plain ACTION_VIEW, never match this form.
        return awaitStart(i -> i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()));
    }

    static Intent awaitStart(Predicate<Intent> wanted) throws InterruptedException {
        // Up to 900 rounds. Each round runs pending main-thread work, then drains every started
        // intent until one matches, then sleeps 50 ms, giving about 45 s of real time. Intents
        // that don't match are removed from the queue, so a later call cannot see them.
        for (int i = 0; i < 900; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(next)) {
                    return next;
                }
            }
            Thread.sleep(50);
        }
        // fail throws, so the return below is never reached.
        fail("the screen was not started");
        return null;
    }

    /** Opens the hub on the scan for job type as CameraActivity.jumpPreview does, once its pages are shown. */
    private PreviewActivity open(int type, String api) throws InterruptedException {
        // The job type is set before the screen is built, so it is in place while the hub starts.
        UseType.setType(type);
        // The extras match a hub opened from the camera; api names the counting model and is null
        // for the other jobs.
        Intent intent = new Intent(App.context, PreviewActivity.class)
                .putExtra("fromCamera", true).putExtra("api", api).putExtra("isSample", false);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // Returns only once the pages list exists, so buttons pressed afterwards act on the seeded
        // pages.
        PhotoJobs.waitFor(() -> preview.items != null);
        return preview;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textRecognitionOpensTheResultWithThePagesText() throws Exception {
        // Type 1 is text recognition; the recognised text comes back through UseType's name, which
        // is what the result screen shows.
        addPage(printedPage());
        PreviewActivity preview = open(1, null);
        click(preview, R.id.rlFunc);

        Intent result = awaitStart(ResultActivity.class);
        assertTrue(result.getBooleanExtra("need_anim", false));
        assertTrue(result.getBooleanExtra("isShowFeedBack", false));
        assertTrue(UseType.getName(), UseType.getName().contains("HELLO WORLD"));
    }

    @Test
    public void textTranslationRecognisesThePagesAndOpensTheTranslation() throws Exception {
        // Type 4 recognises the page and then opens the translation screen, again carrying the
        // text in UseType's name.
        addPage(printedPage());
        PreviewActivity preview = open(4, null);
        click(preview, R.id.rlFunc);

        awaitStart(TranslateActivity.class);
        assertTrue(UseType.getName(), UseType.getName().contains("HELLO WORLD"));
    }

    @Test
    public void photoTranslationKeepsTheTranslatedPictureAndOpensIt() throws Exception {
        // Type 33 translates the photo with source auto and target zh, and leaves the translated
        // picture and its text in the result folder for the next screen.
        addPage(printedPage());
        PreviewActivity preview = open(33, null);
        click(preview, R.id.rlFunc);

        Intent result = awaitStart(PicTranslateResultActivity.class);
        assertEquals("auto", result.getStringExtra("srcCode"));
        assertEquals("zh", result.getStringExtra("dstCode"));
        assertTrue(new File(FileStorage.getResultDir(), "picTranslate.jpeg").length() > 0);
        assertTrue(new File(FileStorage.getResultDir(), "picTranslate.txt").exists());
    }

    @Test
    public void formRecognitionOpensTheSpreadsheetItGot() throws Exception {
        // FileProvider keeps the folders of the first test that used it; this test's files lie elsewhere.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Type 2 ends by opening the sheet with a view intent that has no component, so it is
        // matched by its action.
        addPage(printedPage());
        PreviewActivity preview = open(2, null);
        click(preview, R.id.rlFunc);

        Intent view = awaitStart(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        // The sheet is the first entry of the result folder, and the view intent's URI must end
        // with its file name.
        File sheet = FileStorage.listResultFiles()[0];
        assertTrue(view.getData().toString(), view.getData().toString().endsWith(sheet.getName()));
        assertTrue(sheet.getName().endsWith(".xls") && sheet.length() > 0);
        assertTrue(preview.isFinishing());
        UseType.setType(0); // the folder opened later: its .xls alone marks it as a form
        // isForm is private, so it is called through reflection.
        Method isForm = PreviewActivity.class.getDeclaredMethod("isForm");
        isForm.setAccessible(true);
        assertTrue((Boolean) isForm.invoke(preview));
    }

    @Test
    public void imagesToWordConvertsThePagesIntoTheResultFolder() throws Exception {
        // Type 31 starts no screen, so the test polls until the result folder's first file is a
        // non-empty .docx.
        addPage(printedPage());
        PreviewActivity preview = open(31, null);
        click(preview, R.id.rlFunc);

        PhotoJobs.waitFor(() -> FileStorage.listResultFiles().length > 0 && FileStorage.listResultFiles()[0].getName().endsWith(".docx")
                && FileStorage.listResultFiles()[0].length() > 0);
    }

    @Test
    public void pdfScanMarksTheResultAndOpensThePages() throws Exception {
        // Type 7 marks its result with a pdf_result entry in the result folder before opening the
        // pages.
        addPage(printedPage());
        PreviewActivity preview = open(7, null);
        click(preview, R.id.rlFunc);

        assertTrue(awaitStart(PdfImgResultActivity.class).getBooleanExtra("need_anim", false));
        assertTrue(new File(FileStorage.getResultDir(), "pdf_result").exists());
    }

    @Test
    public void objectCountingCountsTheFirstPageAndOpensTheCount() throws Exception {
        // The counting config is fetched first; type 104 with model count_pill passes the model
        // and the first filtered page to the count screen.
        new ConfigFetchTask("count").invoke();
        addPage(printedPage());
        PreviewActivity preview = open(104, "count_pill");
        click(preview, R.id.tvNextScannerCount);

        Intent result = awaitStart(ScannerCountResultActivity.class);
        assertEquals("count_pill", result.getStringExtra("api"));
        assertEquals(FileStorage.listHandleFilterImages()[0].getPath(), result.getStringExtra("src"));
    }

    @Test
    public void recognitionClassifiesThePageAndOpensTheResult() throws Exception {
        // Recognition needs an access token in OcrTokenListener, so the test waits until the
        // listener has stored one.
        OCR.getInstance(App.context).initAccessTokenWithAkSk(new OcrTokenListener(), App.context, "k", "s");
        PhotoJobs.waitFor(() -> OcrTokenListener.accessToken != null);
        Bitmap page = printedPage();
        Paint red = new Paint(Paint.ANTI_ALIAS_FLAG);
        red.setColor(Color.rgb(230, 0, 38)); // a red ball, its hue just short of 360°
        new Canvas(page).drawCircle(500, 100, 90, red);
        addPage(page);
        UseType.setSubType(18000002);
        PreviewActivity preview = open(3, null);
        click(preview, R.id.tvNextRecognize);

        awaitStart(AnyThingActivity.class);
        // The classification label comes back through UseType's name.
        assertTrue(UseType.getName(), UseType.getName().contains("红色物体"));
    }

    @Test
    public void anUnpaidUserWithSeveralPagesIsOfferedMembership() throws Exception {
        // Not a member and two pages: the job button shows MoreThanConfirmDialog instead of
        // running, and confirming it opens the membership page.
        UserSettings.setVip(false);
        addPage(printedPage());
        addPage(printedPage());
        PreviewActivity preview = open(1, null);
        click(preview, R.id.rlFunc);

        PhotoJobs.waitFor(() -> PhotoJobs.dialog(preview, MoreThanConfirmDialog.class) != null);
        MoreThanConfirmDialog offer = PhotoJobs.dialog(preview, MoreThanConfirmDialog.class);
        offer.requireView().findViewById(R.id.tvConfirm).performClick();
        awaitStart(VipActivity.class);
    }

    @Test
    public void aFilterTappedInThePanelIsDrawnOnThePageAndRecorded() throws Exception {
        addPage(printedPage());
        PreviewActivity preview = open(1, null);
        click(preview, R.id.rlFilter);
        // Panel cells carry their filter number as a tag; cell 4 is the one tapped.
        View invert = preview.findViewById(R.id.llFilter).findViewWithTag("4");
        invert.findViewById(R.id.rlRoot).performClick();

        File page = new File(FileStorage.getHandleFilterDir(), "0.jpeg");
        // First the marker for filter 4 appears, then the white corner pixel must turn dark (red
        // below 30). The old _0_0 marker must be gone, leaving one marker per page.
        PhotoJobs.waitFor(() -> new File(FileStorage.getHandleFilterDir(), "filter_0.jpeg_4_0").exists());
        PhotoJobs.waitFor(() -> Color.red(BitmapFactory.decodeFile(page.getPath()).getPixel(5, 5)) < 30);
        assertFalse(new File(FileStorage.getHandleFilterDir(), "filter_0.jpeg_0_0").exists());
    }

    @Test
    public void rotatingTurnsThePageCountsTheTurnAndAFilterKeepsIt() throws Exception {
        addPage(printedPage());
        PreviewActivity preview = open(1, null);
        // A left turn bumps the turn count in the marker from 0 to 1 and swaps the page from
        // 600×200 to 200×600.
        click(preview, R.id.rlRotateLeft);

        PhotoJobs.waitFor(() -> new File(FileStorage.getHandleFilterDir(), "filter_0.jpeg_0_1").exists());
        File page = new File(FileStorage.getHandleFilterDir(), "0.jpeg");
        Bitmap turned = BitmapFactory.decodeFile(page.getPath());
        assertEquals(Arrays.asList(200, 600), Arrays.asList(turned.getWidth(), turned.getHeight()));

        // Applying filter 4 after the turn must keep the turned 200×600 shape, so the filter works
        // on the turned page.
        click(preview, R.id.rlFilter);
        preview.findViewById(R.id.llFilter).findViewWithTag("4").findViewById(R.id.rlRoot).performClick();
        PhotoJobs.waitFor(() -> Color.red(BitmapFactory.decodeFile(page.getPath()).getPixel(5, 5)) < 30);
        Bitmap filtered = BitmapFactory.decodeFile(page.getPath());
        assertEquals(Arrays.asList(200, 600), Arrays.asList(filtered.getWidth(), filtered.getHeight()));
    }

    @Test
    public void aPageShotFromTheAddCellIsAddedWholeWhenNoCornersWereFound() throws Exception {
        addPage(printedPage());
        addPage(printedPage());
        PreviewActivity preview = open(7, null);
        // The picture is installed before the camera screen is built, so its shot returns the
        // printed page.
        PictureCamera.install(printedPage());
        // The add cell of the first page opens JustPicCameraActivity, which is built by hand from
        // the intent the hub started.
        preview.items.get(0).view.findViewById(R.id.addImg).performClick();
        JustPicCameraActivity camera = Robolectric.buildActivity(JustPicCameraActivity.class, awaitStart(JustPicCameraActivity.class)).setup().get();
        click(camera, R.id.ivTakePic);
        // The multi button only shows once the shot has been handled.
        PhotoJobs.waitFor(() -> camera.findViewById(R.id.rlMulti).getVisibility() == View.VISIBLE);
        click(camera, R.id.rlMulti);

        // The camera sends the scan back to a new hub, which must show the two seeded pages plus
        // the new one.
        PreviewActivity added = Robolectric.buildActivity(PreviewActivity.class, awaitStart(PreviewActivity.class)).setup().get();
        PhotoJobs.waitFor(() -> added.items != null);
        assertEquals(3, added.items.size());
    }
}
