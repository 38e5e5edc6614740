/*
 * Checks that the card-copy preview places the two sides of an ID card on one A4 page and saves
 * it. The test writes two solid-colour card images into the three working folders and opens the
 * preview with a type extra. It waits until a single page has been laid out, then taps save. It
 * then checks that the result screen was started and that the saved JPEG has A4 proportions, a
 * white margin, the first card in the upper half and the second card in the lower half.
 */
package com.obmeren.ui.activity;

import static com.obmeren.ui.activity.PhotoJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.obmeren.gr.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.FileStorage;

/** An ID card copy: both sides laid out on one A4 page, one above the other, and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardCopyPreviewActivityTest {

    /**
     * Writes the same 856×540 solid-colour card under one name into the source, handled and
     * filtered folders, so each side exists in every folder. Quality 95 keeps the JPEG colour
     * within the channel thresholds the test checks.
     */
    private static void card(String name, int colour) throws Exception {
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        card.eraseColor(colour);
        for (File dir : new File[]{FileStorage.getSrcDir(), FileStorage.getHandleDir(), FileStorage.getHandleFilterDir()}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                card.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
    }

    @Test
    public void bothSidesAreSavedOnOneA4Page() throws Exception {
        UserSettings.setVip(true);
        ScanState.currentPath = "card";
        card("0.jpeg", Color.BLUE);
        card("1.jpeg", Color.RED);

        // The type value 500001 given here reappears as the second field of the result file name
        // checked below.
        Intent intent = new Intent().putExtra(CardCopyPreviewActivity.key_type, 500001);
        CardCopyPreviewActivity preview = Robolectric.buildActivity(CardCopyPreviewActivity.class, intent).setup().get();
        LinearLayout pages = preview.findViewById(R.id.llContain);
        // Save is only tapped once the container holds exactly one child with a non-zero height,
        // that is, once both sides sit on one laid-out page.
        waitFor(() -> pages.getChildCount() == 1 && pages.getChildAt(0).getHeight() > 0);
        preview.findViewById(R.id.rlSave).performClick();

        assertEquals(CardCopyResultActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // The result name holds the type value followed by the indices 0 and 1 of the two sides.
        Bitmap page = BitmapFactory.decodeFile(new File(FileStorage.getResultDir(), "cardCopy@500001@0@1.jpeg").getPath());
        // 1.415 is close to the A4 ratio 297/210 ≈ 1.414; the tolerance of 0.01 covers pixel
        // rounding.
        assertEquals(1.415f, page.getHeight() / (float) page.getWidth(), 0.01f);
        int w = page.getWidth(), h = page.getHeight();
        // OR-ing with 0xFF030303 forces alpha and the two low bits of each channel, so any channel
        // from 252 to 255 becomes 255. A JPEG pixel such as 0xFFFCFDFE therefore still equals
        // white. The point a tenth of the way in from the top-left corner lies in the page margin.
        assertEquals(Color.WHITE, page.getPixel(w / 10, h / 10) | 0xFF030303);
        // Sampling the centre column at 30% and 70% of the height lands in the upper card and the
        // lower card.
        int front = page.getPixel(w / 2, (int) (h * 0.30));
        int back = page.getPixel(w / 2, (int) (h * 0.70));
        // The thresholds (above 200 on one channel, below 60 on the other) allow for JPEG colour
        // drift while still telling blue from red.
        assertTrue(Color.blue(front) > 200 && Color.red(front) < 60);
        assertTrue(Color.red(back) > 200 && Color.blue(back) < 60);
    }
}
