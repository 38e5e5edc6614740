/*
 * Uses native graphics to test the signature flow from start to end. setUp puts one white 400×600
 * page into the scan and makes the user VIP, so completing the signature is not stopped by the
 * paywall. The test opens the preview hub, follows its sign button to the signature screen, draws
 * a horizontal stroke and completes it. It then resumes the hub so the hub places the signature on
 * its first page, runs the hub's function button, and reads the saved page to check that a dark
 * stroke crosses its middle column while the corner stays white.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PreviewActivityTest.addPage;
import static com.obmeren.ui.activity.PreviewActivityTest.awaitStart;
import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obmeren.App;
import com.obmeren.gr.master.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.prefs.ScanState;
import app.prefs.UseType;
import app.prefs.UserSettings;
import app.util.FileStorage;

/** A signature drawn on the signature screen is placed on the page shown in the hub and burnt into it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {
    @Before
    public void setUp() {
        // The scan name and use type select the scan that the hub and FileStorage work on.
        ScanState.currentPath = "合同";
        UseType.setType(7);
        // Without VIP, completing a signature opens the VIP page instead of finishing.
        UserSettings.setVip(true);
        Bitmap page = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        addPage(page);
    }

    /** Draws one stroke across the middle of the pad, left to right. */
    private static void drawLine(View pad) {
        // Every event shares one timestamp: a down at x=10, moves every 20 px, then an up 10 px
        // from the right edge, all on the middle row.
        long t = SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // For a 300 px wide pad, the moves fall at x = 10, 30, … 290.
        for (int x = 10; x <= pad.getWidth() - 10; x += 20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, pad.getWidth() - 10, y, 0));
    }

    @Test
    public void theSignatureLandsOnThePageWhenTheScanIsSaved() throws Exception {
        ActivityController<PreviewActivity> hub = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(App.context, PreviewActivity.class).putExtra("fromCamera", true)).setup();
        // The hub loads its items asynchronously, so its items must exist before the sign button
        // can be used.
        waitFor(() -> hub.get().items != null);
        hub.get().findViewById(R.id.rlSign).performClick();
        awaitStart(SignatureActivity.class);

        // Robolectric only records the started activity, so the signature screen is built here by
        // hand after awaitStart has seen its intent.
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class, new Intent(App.context, SignatureActivity.class)).setup().get();
        View signatureView = pad.findViewById(R.id.signatureView);
        drawLine(signatureView);
        pad.findViewById(R.id.tvComplete).performClick();
        assertTrue(pad.isFinishing());
        // Completing stores the pad's width-to-height ratio in ScanState.strokeWidth; a 1000×500
        // pad would give 2.0.
        assertEquals(signatureView.getWidth() * 1f / signatureView.getHeight(), ScanState.strokeWidth, 0.01);

        // The hub adds the signature view to its first page only when it resumes, as it would
        // after returning from the signature screen.
        hub.pause().resume();
        waitFor(() -> hub.get().items.get(0).view.findViewById(R.id.signatureView) != null);
        hub.get().findViewById(R.id.rlFunc).performClick();
        awaitStart(PdfImgResultActivity.class);

        // The function button writes the signed page as 0.jpeg in the handle-filter directory.
        Bitmap signed = BitmapFactory.decodeFile(new File(FileStorage.getHandleFilterDir(), "0.jpeg").getPath());
        int darkest = 255;
        // Column 200 is the middle of the 400 px page; the horizontal stroke must pass through it,
        // leaving a red value below 100.
        for (int y = 0; y < signed.getHeight(); y++) {
            darkest = Math.min(darkest, Color.red(signed.getPixel(200, y)));
        }
        assertTrue("no stroke crosses the middle of the page", darkest < 100);
        // The corner pixel stays near white, so the signature is drawn as a stroke and does not
        // cover the page.
        assertTrue(Color.red(signed.getPixel(5, 5)) > 240);
        assertTrue(new File(FileStorage.getHandleDir(), "signature").exists());
    }
}
