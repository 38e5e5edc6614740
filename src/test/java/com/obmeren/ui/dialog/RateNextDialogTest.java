/*
 * A local server is started for each test and the app is pointed at it through the
 * "app.server.url" system property. The test fills in the rating dialog's feedback, taps send, and
 * waits for the upload to arrive. Sending happens off the main thread, so the test polls the
 * server instead of draining the looper, then checks that the rating was recorded in AppSettings.
 */
package com.obmeren.ui.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.obmeren.gr.master.R;


import app.prefs.AppSettings;
import standin.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Written feedback after a low rating is sent to the feedback service. */
@RunWith(RobolectricTestRunner.class)
public class RateNextDialogTest {
    private LocalServer server;
    private FragmentActivity host;

    @Before
    public void setUp() {
        // The device info sent to the server reads the app's signing certificate.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The signature is set on Robolectric's mutable package info, so later package-info
        // lookups inside the app see a signing certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3})};
        server = LocalServer.start();
        // The property has to be set before the dialog sends anything. tearDown clears it so later
        // tests do not reach a stopped server.
        System.setProperty("app.server.url", server.url());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    @Test
    public void writtenRatingFeedbackIsKeptByTheServer() throws Exception {
        RateNextDialog dialog = new RateNextDialog();
        dialog.show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.requireView().findViewById(R.id.etContent)).setText("识别太慢");
        dialog.requireView().findViewById(R.id.tvSend).performClick();
        // Polls for at most 100 × 50 ms = 5 s, stopping as soon as one upload has arrived.
        for (int i = 0; i < 100 && server.uploads().isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The upload's text is the failure message, so a failing run shows what was actually sent.
        assertTrue(server.uploads().get(0).toString(), server.uploads().get(0).toString().contains("识别太慢"));
        assertTrue(AppSettings.isRated());
    }
}
