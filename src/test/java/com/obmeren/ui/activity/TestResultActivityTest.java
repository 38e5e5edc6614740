/*
 * Uses native graphics to test the test-paper result screen. paper() writes one synthetic page, a
 * black printed bar with a dark blue handwritten band across it, into both the clean and the
 * filtered directories. The first test follows the modify button to ModifyActivity, swipes across
 * the middle to paint over the handwriting and confirms; the cleaned file must then be light in
 * the band and still dark in the printed bar. The second test adds an error-mark file and checks
 * that tapping the original view leaves the marked result page untouched.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obmeren.gr.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.commons.io.FileUtils;

import app.prefs.ScanState;
import app.util.FileStorage;

/** A test paper: leftover handwriting painted over by hand, and its pages with the error marks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestResultActivityTest {

    /** A white page: a printed box at the top and a handwritten line across the middle. */
    private static File paper() throws Exception {
        ScanState.currentPath = "paper";
        Bitmap page = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint ink = new Paint();
        // The default paint is black: this bar covers x 40–360, y 20–40, which is the printed
        // part.
        canvas.drawRect(40, 20, 360, 40, ink);
        ink.setColor(Color.rgb(40, 40, 120));
        // The handwriting is a dark blue band over y 146–154 across the full width, centred on
        // y=150.
        canvas.drawRect(0, 146, 400, 154, ink);
        File cleaned = new File(FileStorage.getHandleFilterCleanDir(), "0.jpeg");
        // The same page goes to both directories; the clean copy is returned because that is the
        // one the modify screen edits.
        for (File f : new File[]{cleaned, new File(FileStorage.getHandleFilterDir(), "0.jpeg")}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // JPEG at quality 95 shifts colours slightly, which is why the checks below use
                // thresholds instead of exact values.
                page.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        return cleaned;
    }

    @Test
    public void handwritingPaintedOverIsSaved() throws Exception {
        File cleaned = paper();

        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class).setup().get();
        result.findViewById(R.id.rlModify).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(cleaned.getPath(), intent.getStringExtra("path"));

        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, intent).setup().get();
        // Idling lets the image view be laid out, so its height and width are not zero for the
        // swipe.
        shadowOf(Looper.getMainLooper()).idle();
        View paper = modify.findViewById(R.id.ivImg);
        float y = paper.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // One swipe along the middle row from x=0 to the full width, passing through the
        // handwritten band.
        paper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        paper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, paper.getWidth() / 2f, y, 0));
        paper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, paper.getWidth(), y, 0));
        modify.findViewById(R.id.tvConfirm).performClick();

        assertTrue(modify.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(cleaned.getPath());
        // (200,150) is inside the handwritten band and must now be light; (200,30) is inside the
        // printed bar and must stay dark.
        assertTrue(Color.red(saved.getPixel(200, 150)) > 200);
        assertTrue(Color.red(saved.getPixel(200, 30)) < 60);
    }

    @Test
    public void lookingAtTheOriginalsKeepsTheMarkedResultPages() throws Exception {
        File cleaned = paper();
        // The error file sits next to the cleaned image and holds one line of four x,y points
        // separated by semicolons.
        FileUtils.write(new File(cleaned.getPath() + ".error"), "0.1,0.3;0.9,0.3;0.9,0.7;0.1,0.7;\n");
        File result = new File(FileStorage.getHandleFilterCleanResultDir(), "0.jpeg");

        TestResultActivity screen = Robolectric.buildActivity(TestResultActivity.class).setup().get();
        // After setup the result page already differs in length from the cleaned page, which shows
        // that the marks were drawn into it.
        long marked = result.length();
        assertTrue(marked != cleaned.length());
        screen.findViewById(R.id.tvOrigin).performClick();
        // Switching to the originals must not rewrite the marked result file.
        assertEquals(marked, result.length());
    }
}
