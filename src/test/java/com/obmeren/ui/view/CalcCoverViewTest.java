package com.obmeren.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obmeren.App;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The area of a drawn polygon, scaled by the real length of one edge, and the marked-up picture. */
@RunWith(RobolectricTestRunner.class)
public class CalcCoverViewTest {

    private static void tap(CalcCoverView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void closedRectangleGivesAreaInTheUnitOfTheKnownEdge() throws Exception {
        File photo = new File(App.context.getCacheDir(), "floor.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CalcCoverView view = new CalcCoverView(App.context);
        view.layout(0, 0, 400, 300);
        tap(view, 100, 100);
        tap(view, 300, 100);
        tap(view, 300, 200);
        tap(view, 100, 200);
        tap(view, 102, 101); // near the first point: closes the shape
        assertTrue(view.hasShape());

        // Edge 1 (200 px) is 20 cm long, so the 200 x 100 px rectangle is 20 x 10 cm.
        JSONObject result = new JSONObject(view.calcAndDraw(20f, 1, photo.getAbsolutePath(), "cm", false));
        assertEquals("200.00", result.getString("area"));
        assertTrue(new File(result.getString("path")).length() > 0);
    }
}
