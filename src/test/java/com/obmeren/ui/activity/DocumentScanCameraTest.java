/*
 * Drives the camera, crop and camera-crop screens over synthetic page images and follows each to
 * its outcome. Before each test, VIP is set and the OCR service is signed in, and the test waits
 * until the token listener holds a token. Helpers draw a page, save it and build a crop intent,
 * finish a crop on the whole picture, or return an album pick to the camera. Tests then follow the
 * started intents to the result screen, a spreadsheet view or the scan preview. They check the
 * recognised text, the width of the cut image and the files written to each folder.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PreviewActivityTest.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.baidu.ocr.sdk.OCR;
import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;
import com.obmeren.ui.view.crop.CropView;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import app.ocr.OcrTokenListener;
import app.prefs.AppSettings;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.FileStorage;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A document picked from the album on the camera's "文件扫描" mode becomes a scan page in
 * PreviewActivity; a picture cropped in CropActivity ends in its recognition's result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanCameraTest {
    @Rule
    public PhotoJobs jobs = new PhotoJobs();

    @Before
    public void signInToTheOcrService() throws Exception {
        UserSettings.setVip(true);
        // The token request completes asynchronously; the wait below holds every test until the
        // listener has stored a token.
        OCR.getInstance(App.context).initAccessTokenWithAkSk(new OcrTokenListener(), App.context, "k", "s");
        PhotoJobs.waitFor(() -> OcrTokenListener.accessToken != null);
    }

    /** White paper on a dark table with lines of text, in columns where tabs part them. */
    private static Bitmap paper(String... lines) {
        // The 1200×1600 page is dark grey with a white sheet from (100,100) to (1100,1500),
        // leaving a 100 px dark border round the paper.
        Bitmap page = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(100, 100, 1100, 1500, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(70);
        for (int i = 0; i < lines.length; i++) {
            String[] cells = lines[i].split("\t");
            for (int j = 0; j < cells.length; j++) canvas.drawText(cells[j], 200 + 450 * j, 400 + 200 * i, paint);
        }
        return page;
    }

    /** The crop screen finished as a user does once the shot shows: the whole picture, next; the screen it leads to. */
    private static Intent cropAll(Intent crop) throws InterruptedException {
        // Waits until the shot is shown and selects the whole picture. It idles so the selection
        // is applied before next is tapped, then returns whatever screen is started first.
        CropActivity screen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        ImageView shot = screen.findViewById(R.id.ivImg);
        PhotoJobs.waitFor(() -> shot.getDrawable() != null);
        screen.findViewById(R.id.rlAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.rlNext).performClick();
        return awaitStart(i -> true);
    }

    /** CropActivity on a page for the job type, as CameraActivity.jumpCrop opens it. */
    private static Intent cropOf(int type, Bitmap page) {
        // The page is saved in the source folder under the next source image name, and its path
        // travels as the originPath extra.
        File shot = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
        BitmapUtils.saveAsJpeg(page, shot.getPath());
        return new Intent(App.context, CropActivity.class).putExtra(protoConstants.type_key, type)
                .putExtra(protoConstants.type_child_key, 100001).putExtra("originPath", shot.getPath());
    }

    /** The picture chosen in the album the camera's album button opens. */
    private static void pick(CameraActivity camera, File picture) {
        // The album button starts a picker. Its result is fed back as RESULT_OK carrying a
        // select_result list that holds one path.
        camera.findViewById(R.id.llAlbum).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    @Test
    public void receiptFromItsTileIsReadIntoTheResult() throws Exception {
        File receipt = new File(App.context.getCacheDir(), "receipt.jpg");
        BitmapUtils.saveAsJpeg(paper("TOTAL 42.00", "RECEIPT NO 1234"), receipt.getPath());
        Intent start = new Intent(App.context, CameraActivity.class).putExtra(protoConstants.type_key, 8);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        // Lets the camera settle on its mode before the pick, as the comment in the album test
        // explains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(camera, receipt);

        // Waits for the crop screen that the pick starts, then finishes that crop.
        Intent result = cropAll(awaitStart(CropActivity.class));
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The recognised text is read back through UseType.getName, which also serves as the
        // failure message.
        assertTrue(UseType.getName(), UseType.getName().contains("TOTAL 42.00"));
    }

    @Test
    public void textCropEndsInTheResultWithItsText() throws Exception {
        Intent result = cropAll(cropOf(1, paper("HELLO WORLD")));
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(UseType.getName(), UseType.getName().contains("HELLO WORLD"));
    }

    @Test
    public void cornersMovedAfterComingBackAreTheOnesCut() throws Exception {
        Intent crop = cropOf(5, paper("HELLO WORLD"));
        ActivityController<CropActivity> controller = Robolectric.buildActivity(CropActivity.class, crop).setup();
        CropActivity screen = controller.get();
        CropView cropView = screen.findViewById(R.id.cropImageView);
        PhotoJobs.waitFor(() -> cropView.imageView.getDrawable() != null);
        screen.findViewById(R.id.rlAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cut is expected in the handled folder under the same file name as the source shot.
        File cut = new File(FileStorage.getHandleDir(), new File(crop.getStringExtra("originPath")).getName());
        screen.findViewById(R.id.rlNext).performClick();
        // The first cut is made on the whole picture; its width is the reference for the second
        // cut.
        PhotoJobs.waitFor(cut::exists);
        int whole = BitmapFactory.decodeFile(cut.getPath()).getWidth();

        // Pausing and resuming stands in for leaving the screen and coming back to it.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Sets the corners to the top-left quarter of the image view, in view coordinates.
        int w = cropView.imageView.getWidth() / 2, h = cropView.imageView.getHeight() / 2;
        cropView.setCropPoints(new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h));
        shadowOf(Looper.getMainLooper()).idle();
        // The first cut is deleted so the wait below can only end on the new cut; assertTrue
        // confirms that the delete happened.
        assertTrue(cut.delete());
        screen.findViewById(R.id.rlNext).performClick();
        PhotoJobs.waitFor(cut::exists);
        // A half-width cut is expected, with a 5% tolerance: a whole width of 1000 expects 500 ±
        // 50.
        assertEquals(whole / 2f, BitmapFactory.decodeFile(cut.getPath()).getWidth(), whole / 20f);
    }

    @Test
    public void theCameraCropCutsThePageBehindItsProgressDialog() throws Exception {
        AppSettings.setCameraCropTipShow(false);
        File shot = new File(FileStorage.getSrcDir(), FileStorage.getNextSrcImageName());
        BitmapUtils.saveAsJpeg(paper("HELLO WORLD"), shot.getPath());
        CameraCropActivity screen = Robolectric.buildActivity(CameraCropActivity.class).setup().get();
        CropView cropView = screen.findViewById(R.id.cropView);
        PhotoJobs.waitFor(() -> cropView.imageView.getWidth() > 0);
        screen.findViewById(R.id.tvContinue).performClick();
        assertFalse(screen.isFinishing()); // the main thread is free while the page is cut
        // Once the screen finishes, the cut page must be in the handled folder under the shot's
        // name.
        PhotoJobs.waitFor(screen::isFinishing);
        assertTrue(new File(FileStorage.getHandleDir(), shot.getName()).exists());
    }

    @Test
    public void tableCropOpensTheSpreadsheetOfItsCells() throws Exception {
        // FileProvider keeps the folders of the first test that used it; this test's files lie elsewhere.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Reflection reaches the private static sCache map; clearing it makes the provider resolve
        // its roots again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Type 2 on a page of three tab-separated lines gives a header row and two data rows in
        // two columns.
        Intent view = cropAll(cropOf(2, paper("NAME\tQTY", "APPLE\t12", "PEAR\t57")));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // CommonUtils.recognizedText holds the path of the workbook that was written.
        try (Workbook book = WorkbookFactory.create(new File(CommonUtils.recognizedText))) {
            Sheet sheet = book.getSheetAt(0);
            // Row 0 is the NAME/QTY header, so row 1 is APPLE and row 2 is PEAR. The numbers are
            // read back as string cells.
            assertEquals("APPLE", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("57", sheet.getRow(2).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void albumPictureBecomesAPageOfTheScan() throws Exception {
        // An 800×600 dark page with a white sheet from (100,100) to (500,700), drawn so that a
        // document outline can be found.
        Bitmap page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(100, 100, 500, 700, paint);
        File picture = new File(App.context.getCacheDir(), "document.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        Intent start = new Intent(App.context, CameraActivity.class).putExtra(protoConstants.type_key, 7);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        // The strip settles on its mode (and names the scan's folder) before the user acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The type from the start intent is still 7 once the mode strip has settled.
        assertEquals(7, UseType.getType());
        pick(camera, picture);

        Intent next = null;
        // Polls up to 600 times with 50 ms sleeps, about 30 s, running the main looper each time.
        // The sleeps let work off the main thread progress until the camera starts the next
        // screen.
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(camera).getNextStartedActivity();
        }
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        // The picked picture becomes page 0: a source JPEG with its .point file, plus handled and
        // filtered copies.
        assertTrue(new File(FileStorage.getSrcDir(), "0.jpeg").exists());
        assertTrue(new File(FileStorage.getSrcDir(), "0.point").exists());
        assertTrue(new File(FileStorage.getHandleDir(), "0.jpeg").exists());
        assertTrue(new File(FileStorage.getHandleFilterDir(), "0.jpeg").exists());
    }
}
