/*
 * Replaces android.hardware.Camera in tests so that taking a picture returns a fixed JPEG. install
 * compresses the test's bitmap once at quality 90 and registers camera info for facing 0 and 1,
 * the back and front cameras. After that, takePicture calls only the picture callback, immediately
 * and with those bytes, and never calls the shutter or raw callbacks. install must run before the
 * screen takes a shot, or the callback receives null.
 */
package com.obmeren.ui.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Test camera (back and front): a shot hands over the picture the test gave to {@link #install}. */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {
    /**
     * Static, so any camera instance the screen opens hands out the same bytes.
     */
    private static byte[] jpeg;

    static void install(Bitmap picture) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        jpeg = out.toByteArray();
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            addCameraInfo(facing, info);
        }
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback picture) {
        // Called synchronously inside takePicture, so the screen's picture handler runs before
        // takePicture returns.
        picture.onPictureTaken(jpeg, null);
    }
}
