/*
 * These tests drive PinchImageView and ScanPinchImageView with hand-built touch events and read
 * the outcome from the image matrix or from a callback. Every picture is 200x100 in a 400x400
 * view. Fitted, it is scaled ×2 to 400x200 and centred, so it spans view rectangle (0, 100, 400,
 * 300). Pinches run along the view's centre line y = 200. The zoom test checks that scale stays
 * within the fitted size and MAX_SCALE, and that a pinch back out returns exactly to the fitted
 * rectangle.
 */
package com.obmeren.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pinch zoom of the result pictures, and the counting picture's tap in bitmap pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinchImageViewTest {

    /** A 200x100 picture in a 400x400 view: fitted, it is 400x200 and centred. */
    private static <T extends PinchImageView> T shown(T view) {
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        return view;
    }

    private static RectF imageRect(PinchImageView view) {
        RectF rect = new RectF(0, 0, 200, 100);
        // The image matrix maps bitmap coordinates to view coordinates. Mapping the bitmap's full
        // rectangle gives where the picture is drawn.
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    private static void assertFitted(PinchImageView view) {
        RectF rect = imageRect(view);
        assertArrayEquals(new float[]{0, 100, 400, 300}, new float[]{rect.left, rect.top, rect.right, rect.bottom}, 0.5f);
    }

    /**
     * xy holds x, y pairs, one pair per finger. Each pointer id equals its index, which the
     * pointer index bits in pinch rely on. The trailing obtain arguments are metaState,
     * buttonState, x and y precision of 1, deviceId, edgeFlags, source and flags, all 0 except the
     * precisions.
     */
    private static MotionEvent event(long down, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Moves two fingers on the view's centre line from `from` px apart to `to` px apart. */
    private static void pinch(PinchImageView view, float from, float to) {
        long down = SystemClock.uptimeMillis();
        view.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 200 - from / 2, 200));
        // The second finger goes down as pointer index 1, encoded in the action's pointer index
        // bits.
        view.onTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - from / 2, 200, 200 + from / 2, 200));
        for (int step = 1; step <= 10; step++) {
            // Linear steps: at step 10 the spread is exactly `to`. For 200 to 600, step 5 gives
            // half = 200, so the fingers are at x 0 and 400.
            float half = (from + (to - from) * step / 10) / 2;
            view.onTouchEvent(event(down, MotionEvent.ACTION_MOVE, 200 - half, 200, 200 + half, 200));
        }
        // The second finger lifts first, then the first finger ends the gesture with ACTION_UP.
        view.onTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - to / 2, 200, 200 + to / 2, 200));
        view.onTouchEvent(event(down, MotionEvent.ACTION_UP, 200 - to / 2, 200));
    }

    @Test
    public void pinchZoomStaysWithinFitAndFourTimesAndCoversTheView() {
        PinchImageView view = shown(new PinchImageView(RuntimeEnvironment.getApplication()));
        assertFitted(view);

        // Spreading the fingers from 200 to 600 px is a threefold pinch.
        pinch(view, 200, 600);
        float zoomed = view.getScale();
        assertTrue("zoomed in: " + zoomed, zoomed > 2f && zoomed <= PinchImageView.MAX_SCALE);
        RectF rect = imageRect(view);
        // Wider than the view: no gap at either side; still shorter: centred vertically.
        assertTrue(rect.left <= 0 && rect.right >= 400);
        assertEquals(200f, rect.centerY(), 0.5f);

        // A tenfold pinch has to stop at MAX_SCALE rather than follow the fingers.
        pinch(view, 200, 2000);
        assertEquals(PinchImageView.MAX_SCALE, view.getScale(), 0.001f);

        // Pinching in by the same factor must not shrink the picture below its fitted size: scale
        // returns to 1 and the rectangle to (0, 100, 400, 300).
        pinch(view, 2000, 200);
        assertEquals(1f, view.getScale(), 0.001f);
        assertFitted(view);
    }

    @Test
    public void tapOnCountingPictureReportsBitmapPixel() {
        ScanPinchImageView view = new ScanPinchImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.setImgBitmap(bitmap);
        view.layout(0, 0, 400, 400);
        float[] got = new float[2];
        view.setClickPoint((x, y) -> {
            got[0] = x;
            got[1] = y;
        });
        long down = SystemClock.uptimeMillis();
        view.onTouchEvent(event(down, MotionEvent.ACTION_DOWN, 300, 250));
        view.onTouchEvent(event(down, MotionEvent.ACTION_UP, 300, 250));
        // The tap at view (300, 250) maps through scale 2 and top offset 100 to bitmap (300 / 2,
        // (250 - 100) / 2) = (150, 75).
        assertArrayEquals(new float[]{150, 75}, got, 0.5f);
    }
}
