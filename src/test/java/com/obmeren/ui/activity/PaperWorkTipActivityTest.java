/*
 * Drives the ID-photo screens under Robolectric with native drawing, building each screen from the
 * intent the previous one started. The Gallery provider answers any query with one row holding its
 * static path, so an album pick resolves to a photo written by PhotoJobs. next() waits until an
 * activity is queued on the application and takes it off the queue, which is how each test moves
 * from screen to screen. Each test sets the VIP flag and ScanState.currentPath, and sometimes the
 * UseType subtype, before building its first screen.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.BitmapUtils;
import app.util.FileStorage;

/** An ID photo from the gallery: cut to the size's ratio, the backdrop swapped for red, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaperWorkTipActivityTest {
    /**
     * JUnit applies this rule around each test; its static photo() and waitFor() helpers are used
     * throughout.
     */
    @Rule
    public PhotoJobs jobs = new PhotoJobs();

    /** The gallery: every picture it is asked for is the one at PATH. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is registered and read on every query, so each test points it at
         * its own photo.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * peekNextStartedActivity leaves the intent queued while polling; getNextStartedActivity then
     * removes it, so a second call waits for the following screen.
     */
    private static Intent next(Application app) throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aRedBackdropIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings.setVip(true);
        ScanState.currentPath = "paperwork";
        // Picks the size whose height-to-width ratio the cut is checked against below.
        UseType.setSubType(1000001);
        Gallery.path = PhotoJobs.photo(new File(app.getCacheDir(), "me.jpeg"), 600, 800).getPath();
        // Registered under the authority "gallery", the host of the URI handed back to the tip
        // screen.
        Robolectric.setupContentProvider(Gallery.class, "gallery");

        PaperWorkTipActivity tip = Robolectric.buildActivity(PaperWorkTipActivity.class).setup().get();
        tip.findViewById(R.id.tvAlbum).performClick();
        // Answers the picker that the album click started with a content URI that the Gallery
        // resolves to the photo.
        shadowOf(tip).receiveResult(shadowOf(tip).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        Intent edit = next(app);
        assertEquals(PaperWorkEditActivity.class.getName(), edit.getComponent().getClassName());
        Bitmap cut = BitmapFactory.decodeFile(edit.getStringExtra("foregroundPath"));
        // The cut must be 1.4 times as tall as it is wide, within 0.02: a 500-pixel-wide cut
        // passes only between 690 and 710 pixels tall.
        assertEquals(1.4f, cut.getHeight() / (float) cut.getWidth(), 0.02f);

        PaperWorkEditActivity editor = Robolectric.buildActivity(PaperWorkEditActivity.class, edit).setup().get();
        ImageView photo = editor.findViewById(R.id.ivImg);
        // Kept so the wait below sees the photo replaced, not merely present.
        Drawable white = photo.getDrawable();
        // Opens the background colours; the first swatch is clicked next, and the corner check at
        // the end expects it to be red.
        editor.findViewById(R.id.tvBg).performClick();
        ((LinearLayout) editor.findViewById(R.id.llColorDetailContain)).getChildAt(0).performClick();
        waitFor(() -> photo.getDrawable() != null && photo.getDrawable() != white); // Glide clears it first, then sets the blend
        editor.findViewById(R.id.tvNext).performClick();
        Intent done = next(app);
        assertEquals(PaperWorkEditResultActivity.class.getName(), done.getComponent().getClassName());

        PaperWorkEditResultActivity result = Robolectric.buildActivity(PaperWorkEditResultActivity.class, done).setup().get();
        result.findViewById(R.id.rlSave).performClick();
        // The save click writes paperwork.jpeg into the result directory, which is read back here.
        Bitmap saved = BitmapFactory.decodeFile(new File(FileStorage.getResultDir(), "paperwork.jpeg").getPath());
        // Pixel (3,3) lies in the backdrop, so it must be strongly red with little green.
        int corner = saved.getPixel(3, 3);
        assertTrue(Color.red(corner) > 200 && Color.green(corner) < 80);
        // The centre column at three quarters of the height lies on the figure, whose red must
        // stay below 120, so the figure was not recoloured with the backdrop.
        int body = saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 3 / 4);
        assertTrue(Color.red(body) < 120);
    }

    @Test
    public void aBeautifiedPreviewIsExportedAsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings.setVip(true);
        ScanState.currentPath = "paperwork";
        File me = PhotoJobs.photo(new File(app.getCacheDir(), "me.jpeg"), 300, 400);
        // An all-white mask the same 300×400 size as the photo; the editor gets both paths
        // directly with a scale of 400/300 ≈ 1.33, and the tip screen is skipped.
        Bitmap whole = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        whole.eraseColor(Color.WHITE);
        File alpha = new File(app.getCacheDir(), "alpha.jpeg");
        BitmapUtils.saveAsJpeg(whole, alpha.getPath());
        Intent edit = new Intent(app, PaperWorkEditActivity.class).putExtra("resultPath", me.getPath())
                .putExtra("foregroundPath", me.getPath()).putExtra("alphaPath", alpha.getPath()).putExtra("scale", 400 / 300f);
        PaperWorkEditActivity editor = Robolectric.buildActivity(PaperWorkEditActivity.class, edit).setup().get();
        ImageView photo = editor.findViewById(R.id.ivImg);
        Drawable plain = photo.getDrawable();
        editor.findViewById(R.id.llBeautyReset).performClick(); // the sliders at 30, lighter by a tenth
        waitFor(() -> photo.getDrawable() != null && photo.getDrawable() != plain);
        editor.findViewById(R.id.tvNext).performClick();

        // The editor passes the exported file to the next screen under "path".
        Bitmap done = BitmapFactory.decodeFile(next(app).getStringExtra("path"));
        int body = Color.red(done.getPixel(done.getWidth() / 2, done.getHeight() * 4 / 5));
        // The expected 60 + 195 × 0.105 ≈ 80.5, with a tolerance of 8, accepts about 72 to 89, so
        // a value near 98 fails.
        assertEquals(60 + 195 * 0.105, body, 8); // the figure once lightened, not twice (98)
    }

    @Test
    public void aCameraPhotoIsSharedAsShownNotAsAnEarlierSave() throws Exception {
        // FileProvider keeps the folders of the first test that used it; this test's files lie elsewhere.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        UserSettings.setVip(true);
        ScanState.currentPath = "paperwork";
        UseType.setSubType(1000001);
        File shot = PhotoJobs.photo(new File(FileStorage.getTempDir(), "shot.jpeg"), 600, 800);
        PaperWorkResultActivity result = Robolectric.buildActivity(PaperWorkResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaperWorkResultActivity.class).putExtra("path", shot.getPath())).setup().get();
        // Waits until slot 0 of bitmapMap holds a bitmap before clicking next.
        waitFor(() -> result.bitmapMap.get(0) != null);
        result.findViewById(R.id.tvNext).performClick();
        ImageView shown = result.findViewById(R.id.ivResultImg);
        waitFor(() -> shown.getDrawable() != null);
        // A 10×10 JPEG written to photoPath plays the earlier save; sharing must rewrite the file
        // so that its width matches the shown picture's intrinsic width, not 10.
        Bitmap earlier = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        assertTrue(BitmapUtils.saveAsJpeg(earlier, result.photoPath));

        result.findViewById(R.id.tvShare).performClick();
        ((Map<?, ?>) roots.get(null)).clear(); // nor does it keep this test's
        assertEquals(shown.getDrawable().getIntrinsicWidth(), BitmapFactory.decodeFile(result.photoPath).getWidth());
    }

    @Test
    public void oneInchFromTheCommonSizesIsCutAt25By33() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSettings.setVip(true);
        ScanState.currentPath = "paperwork";
        Gallery.path = PhotoJobs.photo(new File(app.getCacheDir(), "me.jpeg"), 600, 800).getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // type_key 10 sets the camera screen's type; the ninth paperwork item, at index 8, then
        // opens the sizes screen.
        Intent start = new Intent(app, CameraActivity.class).putExtra(protoConstants.type_key, 10);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        ((ViewGroup) camera.findViewById(R.id.llPaperworkItemContainDetail)).getChildAt(8).findViewById(R.id.rlImgContain).performClick();
        PaperWorkOtherActivity sizes = Robolectric.buildActivity(PaperWorkOtherActivity.class, next(app)).setup().get();
        PdfJobs.row(sizes.findViewById(R.id.recyclerView), 2).performClick(); // 一寸
        // The row at index 2 opens the tip screen for that size.
        PaperWorkTipActivity tip = Robolectric.buildActivity(PaperWorkTipActivity.class, next(app)).setup().get();
        tip.findViewById(R.id.tvAlbum).performClick();
        shadowOf(tip).receiveResult(shadowOf(tip).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        Bitmap cut = BitmapFactory.decodeFile(next(app).getStringExtra("foregroundPath"));
        // 1.32 is 33/25, the ratio named in the test, checked within 0.02.
        assertEquals(1.32f, cut.getHeight() / (float) cut.getWidth(), 0.02f);
    }
}
