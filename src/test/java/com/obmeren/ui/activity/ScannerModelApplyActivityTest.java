/*
 * Sends a counting-model application (a type name, a contact number and ten pictures) from
 * ScannerModelApplyActivity to a local server. The test points the app at the server through the
 * app.server.url property, and gives the package a signature because the device info reads it. It
 * grants storage permission, so the add button starts the picker. The picker's result is fed back
 * with ten files, and after upload the loop waits for the screen to finish. The server must hold
 * exactly one upload with the modelApply marker, the type name and ten files. The property is
 * cleared and the server stopped in finally.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obmeren.App;
import com.obmeren.gr.master.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.LocalServer;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A counting-model application (name, contact, ten pictures) is kept by the server, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ScannerModelApplyActivityTest {

    @Test
    public void applicationReachesTheServer() throws Exception {
        // The device info sent to the server reads the app's signing certificate.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A one-entry signature list, so reading the signing certificate finds something.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3})};
        LocalServer server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
        try {
            // With write storage granted, the add button goes straight to the picker.
            shadowOf((App) App.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ScannerModelApplyActivity activity = Robolectric.buildActivity(ScannerModelApplyActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.etTypeName)).setText("螺丝");
            ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000000");
            activity.findViewById(R.id.ivAddImg).performClick();
            // The picker is started from posted work, so the looper is advanced before reading it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;

            ArrayList<String> paths = new ArrayList<>();
            // Ten one-byte files in the cache folder; only their number is checked on the server.
            for (int i = 0; i < 10; i++) {
                File picture = new File(App.context.getCacheDir(), "screw" + i + ".jpeg");
                FileUtils.writeByteArrayToFile(picture, new byte[]{(byte) i});
                paths.add(picture.getPath());
            }
            // The picked paths come back in the select_result list extra, as the picker returns
            // them.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            activity.findViewById(R.id.tvUpload).performClick();
            // Up to 200 rounds of 50 ms fake time plus a 20 ms sleep, stopping once the screen
            // finishes after the upload.
            for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            List<JsonObject> uploads = server.uploads();
            assertEquals(1, uploads.size());
            assertTrue(uploads.get(0).toString(), uploads.get(0).toString().contains("modelApply"));
            assertTrue(uploads.get(0).toString().contains("螺丝"));
            // The files array of the single upload must list all ten pictures.
            assertEquals(10, uploads.get(0).getAsJsonArray("files").size());
            assertTrue(activity.isFinishing());
        } finally {
            System.clearProperty("app.server.url");
            server.stop();
        }
    }
}
