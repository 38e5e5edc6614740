/*
 * Drives the AR measuring screens under Robolectric. ArSession.aimAt queues the points that
 * placing taps land on, in order, and frames() lets 100 ms of main-looper time pass after each tap
 * so the screen handles it before the next. Results are read from the screens' text views, from
 * the room_2d.jpeg plan written to the external cache, and from the intent the room screen starts
 * for its result screen. Camera permission is granted before each test.
 */
package com.garvemex.arruler.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garvemex.arruler.ArAreaRoomSurface;
import com.garvemex.arruler.R;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ruler.ar.model.ArAnchor;
import standin.ar.ArSession;

/** The AR jobs on chosen points: a distance, an area, a room plan, a volume. */
@RunWith(RobolectricTestRunner.class)
public class ArMeasureTest {
    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Coordinates are in metres, as the results show: (0,0,0) to (0.3,0,0.4) reads 50.00cm.
     */
    private static float[] p(float x, float y, float z) {
        return new float[]{x, y, z};
    }

    private static void frames() {
        // Runs every main-looper task due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks the view the given number of times and lets frames pass after each click.
     */
    private static void tap(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            frames();
        }
    }

    /** The room screen on the four corners, tapped as in roomPlan: two, a break, two more, and the outline closed. */
    private static Activity measuredRoom(float[]... corners) {
        // The corners are queued before the screen is built, so the first placing taps hit them in
        // order.
        ArSession.aimAt(corners);
        Activity room = Robolectric.buildActivity(ArAreaRoomActivity.class).setup().get();
        frames();
        tap(room, R.id.m2, 2);
        // After this tap the anchor at index 1, the second corner, carries isBreak, as roomPlan
        // asserts.
        tap(room, R.id.L2, 1);
        tap(room, R.id.m2, 2);
        tap(room, R.id.H2, 1);
        return room;
    }

    @Test
    public void distance() {
        ArSession.aimAt(p(0, 0, 0), p(0.3f, 0, 0.4f));
        ArRulerActivity ruler = Robolectric.buildActivity(ArRulerActivity.class).setup().get();
        frames();
        // Two taps take both queued points: √(0.3² + 0.4²) = 0.5 m, shown as 50.00cm.
        tap(ruler, R.id.m2, 2);
        assertEquals("50.00cm", ((TextView) ruler.findViewById(R.id.O6)).getText().toString());
    }

    @Test
    public void aCorridorPlanIsNarrowedNotLengthened() {
        // A 10 m by 0.5 m corridor: sizing the 0.5 m side at 2000 px, as in roomPlan, would
        // stretch the 10 m side to 40000 px; instead the 10 m side gets 4000 px and the 0.5 m side
        // 200 px, 400 px per metre both ways.
        Activity room = measuredRoom(p(0, 0, 0), p(10, 0, 0), p(10, 0, 0.5f), p(0, 0, 0.5f));
        Bitmap plan = BitmapFactory.decodeFile(new File(room.getExternalCacheDir(), "room_2d.jpeg").getPath());
        assertEquals(200, plan.getWidth());
        assertEquals(4000, plan.getHeight());
    }

    @Test
    public void area() {
        // A 2 m by 1.5 m rectangle, then a fifth point 2 cm from the first; after five taps the
        // area reads 2 × 1.5 = 3.00㎡.
        ArSession.aimAt(p(0, 0, 0), p(2, 0, 0), p(2, 0, 1.5f), p(0, 0, 1.5f), p(0.01f, 0, 0.02f));
        // The area and volume tests use the activity classes and ids from the com.gp and
        // com.google packages.
        Activity area = Robolectric.buildActivity(com.gp.arruler.detail.ArAreaActivity.class).setup().get();
        frames();
        tap(area, com.google.R.id.C2, 5);
        assertEquals("3.00㎡", ((TextView) area.findViewById(com.google.R.id.l7)).getText().toString());
        assertEquals(View.VISIBLE, area.findViewById(com.google.R.id.b5).getVisibility());
    }

    @Test
    public void roomPlan() {
        // A 4 m by 3 m floor, whose area reaches the result screen as the string 12.00.
        Activity room = measuredRoom(p(0, 0, 0), p(4, 0, 0), p(4, 0, 3), p(0, 0, 3));
        List<ArAnchor> corners = ((ArAreaRoomSurface) room.findViewById(R.id.U1)).getAnchorList();
        assertTrue(corners.get(1).isBreak);
        // The started intent is kept and later used to build the result screen, so its extras
        // carry over.
        Intent result = shadowOf(room).getNextStartedActivity();
        assertNotNull(result);
        assertEquals("12.00", result.getStringExtra("areaResultString"));
        assertTrue(room.isFinishing());
        Bitmap plan = BitmapFactory.decodeFile(new File(room.getExternalCacheDir(), "room_2d.jpeg").getPath());
        // The 3 m side gets 2000 px and the 4 m side 2000 × 4 / 3 = 2666.7, truncated to 2666.
        assertEquals(2000, plan.getWidth());
        assertEquals(2666, plan.getHeight());

        // The result screen: share as a picture, then save into the room folder.
        Activity screen = Robolectric.buildActivity(RoomResultActivity.class, result).setup().get();
        frames();
        // Sharing starts ACTION_SEND with the plan as EXTRA_STREAM, a content URI whose authority
        // is the one asserted.
        screen.findViewById(R.id.rl_share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.aai.scanner.fileProvider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // Saving writes one file into allFiles/arRoomFolder under the external files dir, named
        // with the 室内扫描 prefix, and sends arRoomSave.
        screen.findViewById(R.id.tv_save).performClick();
        File[] saved = new File(screen.getExternalFilesDir("allFiles"), "arRoomFolder").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("室内扫描 "));
        // get(0) expects arRoomSave to be the first broadcast the application recorded in this
        // test.
        assertEquals("arRoomSave", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void withoutAFloorNothingIsPlaced() {
        // Nothing queued, so no tap has a point to land on.
        ArSession.aimAt();
        ArRulerActivity ruler = Robolectric.buildActivity(ArRulerActivity.class).setup().get();
        frames();
        assertEquals(View.VISIBLE, ruler.findViewById(R.id.O2).getVisibility());
        // Two taps with nothing to hit leave K4 gone.
        tap(ruler, R.id.m2, 2);
        assertEquals(View.GONE, ruler.findViewById(R.id.K4).getVisibility());
    }

    /** An outline on a wall is measured on its own plane; undo opens it, the first point placed again closes it anew. */
    @Test
    public void wallAreaUndoneAndClosedAgain() {
        // A 2 m by 1 m rectangle standing in the x-y plane, with the first corner repeated as the
        // fifth point.
        ArSession.aimAt(p(0, 0, 0), p(2, 0, 0), p(2, 1, 0), p(0, 1, 0), p(0, 0, 0));
        Activity area = Robolectric.buildActivity(ArAreaActivity.class).setup().get();
        frames();
        // After the fifth tap, on the starting corner, K4 becomes visible.
        tap(area, R.id.m2, 5);
        assertEquals(View.VISIBLE, area.findViewById(R.id.K4).getVisibility());
        // One tap on P2 hides K4 again.
        tap(area, R.id.P2, 1);
        assertEquals(View.GONE, area.findViewById(R.id.K4).getVisibility());
        ((TextView) area.findViewById(R.id.O6)).setText("");
        // O6 was just cleared, so the text asserted next must come from this single new tap and
        // cannot be left over from the first closing.
        tap(area, R.id.m2, 1);
        // 2 × 1 in the wall's own plane; projected onto the floor (x-z) this outline would have no
        // area at all.
        assertEquals("2.00㎡", ((TextView) area.findViewById(R.id.O6)).getText().toString());
        assertEquals(View.VISIBLE, area.findViewById(R.id.K4).getVisibility());
    }

    @Test
    public void volume() {
        // A 1.2 m by 0.8 m base and a fourth point 0.5 m up in y: 1.2 × 0.8 × 0.5 = 0.480 m³.
        ArSession.aimAt(p(0, 0, 0), p(1.2f, 0, 0), p(1.2f, 0, 0.8f), p(1.2f, 0.5f, 0.8f));
        Activity volume = Robolectric.buildActivity(com.gp.arruler.detail.ArVolumeActivity.class).setup().get();
        frames();
        tap(volume, com.google.R.id.C2, 5);
        assertEquals("0.480m³", ((TextView) volume.findViewById(com.google.R.id.l7)).getText().toString());
        assertEquals(View.VISIBLE, volume.findViewById(com.google.R.id.b5).getVisibility());
    }
}
