/*
 * Writes two PNG pages into the app's image directory and opens the page viewer, which must show
 * both; deleting the shown page must leave one file on disk. Submitting then recognises the
 * remaining page, finishes the viewer and starts the result screen, and the recognised name must
 * contain the drawn words. The local server from PdfJobs is started first and stopped in the
 * finally block even when an assertion fails.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.viewpager.widget.ViewPager;

import com.obmeren.App;
import com.obmeren.gr.master.R;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs.UseType;
import app.storage.StorageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.LocalServer;

/** The older page viewer: a page deleted, the rest recognised and shown on the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiPicActivityTest {

    /**
     * Draws size-60 text on a white 600×150 bitmap with its baseline at y=100, so the glyphs sit
     * inside the picture; under native graphics mode the pixels are really drawn. The PNG is
     * lossless, so the quality argument of 100 has no effect.
     */
    private static File page(String name, String text) throws Exception {
        Bitmap picture = Bitmap.createBitmap(600, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(60);
        canvas.drawText(text, 20, 100, paint);
        File file = new File(StorageUtil.getImageDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theRemainingPagesAreRecognised() throws Exception {
        LocalServer server = PdfJobs.server();
        try {
            // Runs before the pages are written and the activity is built.
            App.initAll();
            page("a.png", "HELLO WORLD");
            page("b.png", "HELLO WORLD");
            MultiPicActivity screen = Robolectric.buildActivity(MultiPicActivity.class).setup().get();
            // Two files on disk must give the pager two pages.
            assertEquals(2, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());
            screen.findViewById(R.id.delete_layout).performClick();
            // The delete click acts on the file behind the shown page, so one of the two files
            // must be gone.
            assertEquals(1, StorageUtil.getImageDir().list().length);

            screen.findViewById(R.id.submit_layout).performClick();
            // Recognition may finish after the click returns, so this polls until the viewer is
            // finishing.
            PdfJobs.waitFor(screen::isFinishing);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
            // The recognised name is also the failure message, so a failed match prints what was
            // read.
            assertTrue(UseType.getName(), UseType.getName().contains("HELLO WORLD"));
        } finally {
            PdfJobs.stop(server);
        }
    }
}
