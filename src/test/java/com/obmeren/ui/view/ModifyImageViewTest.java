/*
 * A 200x100 white page is saved as a JPEG and, separately, shown in the view doubled and centred
 * in a 400x400 bitmap, the way the screen shows it. One horizontal stroke is drawn with touch
 * events. The test then checks that the saved result has the page's own size and carries the
 * stroke at the matching page position. Undo must give the original file path back. The output
 * size and file path are set before the bitmap and layout, as the screen would set them.
 */
package com.obmeren.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obmeren.App;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Strokes painted over a page, undone and redone, and the result cut back to the page's size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModifyImageViewTest {

    @Test
    public void strokeLandsOnThePageAtItsOwnSizeAndUndoGivesTheSourceBack() throws Exception {
        // A white 200x100 page, shown as the screen does: doubled and centred in a 400x400 square.
        File page = new File(App.context.getCacheDir(), "page.jpeg");
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(page)) {
            source.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Scaling to 400x200 and drawing at y = 100 leaves 100 px bands above and below. View (x,
        // y) therefore maps to page ((x) / 2, (y - 100) / 2).
        Bitmap padded = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        new Canvas(padded).drawBitmap(Bitmap.createScaledBitmap(source, 400, 200, true), 0, 100, null);

        ModifyImageView view = new ModifyImageView(App.context);
        int[] strokes = new int[1];
        view.setUpListener(() -> strokes[0]++);
        // The out size of 400x400 matches the padded bitmap. The result is still expected at the
        // file's 200x100, so the view has to undo both the scale and the padding.
        view.setOutSize(400, 400);
        view.setFilePath(page.getAbsolutePath());
        view.setColor(Color.BLACK);
        view.setLineWidth(20);
        view.setImageBitmap(padded);
        view.layout(0, 0, 400, 400);

        long now = SystemClock.uptimeMillis();
        // The stroke runs from view x 150 to 250 at y = 200, which is page x 75 to 125 at page y
        // (200 - 100) / 2 = 50.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 200, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, 200, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 250, 200, 0));
        // The listener ran once for the whole down-move-up gesture.
        assertEquals(1, strokes[0]);
        assertTrue(view.isHavePre());

        Bitmap result = BitmapFactory.decodeFile(view.getResultPath());
        assertEquals(200, result.getWidth());
        assertEquals(100, result.getHeight());
        // Page pixel (100, 50) lies under the stroke. Pixel (100, 10) is 40 page px above it, well
        // outside a 20 px view line, which is 10 page px. The thresholds leave room for JPEG loss.
        assertTrue(Color.red(result.getPixel(100, 50)) < 60);
        assertTrue(Color.red(result.getPixel(100, 10)) > 200);

        // pre() undoes the stroke: redo becomes possible and the result path falls back to the
        // source file.
        view.pre();
        assertFalse(view.isHavePre());
        assertTrue(view.isHaveNext());
        assertEquals(page.getAbsolutePath(), view.getResultPath());
    }
}
