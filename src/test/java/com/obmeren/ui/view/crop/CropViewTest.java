/*
 * These tests show a picture in CropView inside a real Robolectric activity, set the crop to the
 * whole picture, then read back the cropped bitmap and the corner points. The cover view on top
 * takes the touches, and its coordinates are offset from the image view's by coverView.inset. The
 * helper's order matters: attach and lay out first, then set the picture and full crop, then let
 * posted work run.
 */
package com.obmeren.ui.view.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.EdgePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The document crop: the whole picture, and a corner dragged on its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CropViewTest {

    private static CropView cropView(Bitmap picture) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CropView view = new CropView(activity);
        // The view is attached and the looper drained so it is measured before the picture is set.
        // The test later reads the image view's width and height.
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.setImageBitmap(picture);
        // The second idle runs any work posted while the picture and full crop are applied.
        view.setFullCrop();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static void drag(CoverView cover, int fromX, int fromY, int toX, int toY) {
        long down = SystemClock.uptimeMillis();
        cover.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // One MOVE jumps straight to the target. Events are stamped 10 ms apart from the same down
        // time.
        cover.onTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        cover.onTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void fullCropGivesTheWholePicture() {
        Bitmap crop = cropView(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)).getCropBitmap();
        // A delta of 1 allows one pixel of rounding in the crop size.
        assertEquals(400, crop.getWidth(), 1);
        assertEquals(300, crop.getHeight(), 1);
    }

    @Test
    public void aDraggedCornerMovesAloneAndTheCropFollowsIt() {
        CropView view = cropView(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        int w = view.imageView.getWidth();
        int h = view.imageView.getHeight();
        int inset = view.coverView.inset;
        // The bottom-right corner moves half-way up and left; the others stay on the picture's corners.
        drag(view.coverView, w + inset, h + inset, w / 2 + inset, h / 2 + inset);
        // Points are fractions of the picture, from 0 to 1. From the asserted values, index 1 is
        // top-right, 2 is bottom-right and 3 is bottom-left.
        EdgePoint[] points = view.getEdgePoint();
        assertEquals(0.5f, points[2].x, 0.01f);
        assertEquals(0.5f, points[2].y, 0.01f);
        assertEquals(1f, points[1].x, 0.01f);
        assertEquals(0f, points[1].y, 0.01f);
        assertEquals(0f, points[3].x, 0.01f);
        assertEquals(1f, points[3].y, 0.01f);
        // Even with a corner moved to the centre, the test expects the crop at the picture's
        // 400x300 size, within one pixel.
        Bitmap crop = view.getCropBitmap();
        assertEquals(400, crop.getWidth(), 1);
        assertEquals(300, crop.getHeight(), 1);
    }
}
