package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.obmeren.gr.master.R;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.prefs.UseType;
import app.util.FileStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A document picked from the album on the camera's "文件扫描" mode becomes a scan page in PreviewActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanCameraTest {
    @Test
    public void albumPictureBecomesAPageOfTheScan() throws Exception {
        Bitmap page = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(100, 100, 500, 700, paint);
        File picture = new File(App.context.getCacheDir(), "document.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        Intent start = new Intent(App.context, CameraActivity.class).putExtra(protoConstants.type_key, 7);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        // The strip settles on its mode (and names the scan's folder) before the user acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(7, UseType.getType());
        camera.findViewById(R.id.llAlbum).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));

        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(camera).getNextStartedActivity();
        }
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(FileStorage.getSrcDir(), "0.jpeg").exists());
        assertTrue(new File(FileStorage.getSrcDir(), "0.point").exists());
        assertTrue(new File(FileStorage.getHandleDir(), "0.jpeg").exists());
        assertTrue(new File(FileStorage.getHandleFilterDir(), "0.jpeg").exists());
    }
}
