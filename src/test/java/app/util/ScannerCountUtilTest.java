/*
 * Runs the ScannerCountUtil singleton through one full edit cycle. A photo, a ratio, an offset and
 * request points are set, and update() computes the result. Points are then removed and added by
 * tapping at drawn coordinates, the state is written with toJson(), reset() is called, and the
 * state is rebuilt from the parsed JSON. All state lives in INSTANCE, so each setter call here
 * carries into every later call.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import app.util.ScannerCountUtil.ScannerCountInfo;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing a count result by taps, resetting it, and saving and restoring it as init.json. */
@RunWith(RobolectricTestRunner.class)
public class ScannerCountUtilTest {
    @Test
    public void tapsEditThePointsAndTheSavedStateRestoresThem() {
        ScannerCountUtil u = ScannerCountUtil.INSTANCE;
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        u.setInitBitmap(photo);
        // request points are at half scale, and the padding shifts them 50 px to the right
        u.setRatio(2f);
        u.setOffset(50f);
        u.setOtherSize(50f);
        // With ratio 2 and offset 50 a request point (x, y) is drawn at (x·2 + 50, y·2): (50, 50)
        // lands at (150, 100) and (100, 150) at (250, 300).
        u.setPoints(Arrays.asList(new PointF(50, 50), new PointF(100, 150)));
        u.update(true, true);

        // Expected true for the 600-wide, 400-tall photo set above.
        assertTrue(u.isHorizontal());
        assertEquals(2, u.resultList().size());
        // the first point is drawn at (150, 100)
        assertTrue(u.canRemovePoint(152, 98));
        u.removePoint(152, 98);
        assertEquals(1, u.resultList().size());
        // (450, 300) is 200 px from the remaining point drawn at (250, 300), so it is no hit and
        // the tap adds a point instead.
        assertFalse(u.canRemovePoint(450, 300));
        u.addPoint(450, 300);
        // The drawn tap maps back as ((450 − 50) / 2, 300 / 2) = (200, 150) and is appended after
        // the kept point.
        assertEquals(new PointF(200, 150), u.resultList().get(1));

        u.setInfo1("桌面");
        // Taken before reset() so the JSON holds the edited points and info1.
        String json = u.toJson();
        u.reset();
        // reset() brings back the two points given to setPoints, not the edited list.
        assertEquals(2, u.resultList().size());
        assertEquals(new PointF(50, 50), u.resultList().get(0));

        // Each saved field is set back on the singleton before update(), the same order as the
        // first setup.
        ScannerCountInfo info = new Gson().fromJson(json, ScannerCountInfo.class);
        u.setInitBitmap(u.resultBitmap());
        u.setOffset(info.getOffset());
        u.setRatio(info.getRatio());
        u.setInfo1(info.getInfo1());
        u.setPoints(info.getPoints());
        u.update(false, false);
        assertEquals("桌面", u.info1());
        // The restored list equals the edited one, so the saved points are already in request
        // scale and need no further conversion.
        assertEquals(Arrays.asList(new PointF(100, 150), new PointF(200, 150)), u.resultList());
    }
}
