/*
 * Tests translation against a LocalServer started before each test and reached through the
 * app.server.url system property, which is cleared again afterwards. The text is left in UseType
 * before the screen opens. The test polls until the translated view shows each line with the
 * server's "[en] " prefix. Copying must first send a non-VIP user to a Vip page and then, once the
 * user is VIP, put the translation on the clipboard.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obmeren.gr.master.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UseType;
import app.prefs.UserSettings;
import standin.server.LocalServer;

/** The text a caller leaves in UseType, translated by the service the host setting names; copying it is for VIP users. */
@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    /**
     * A fresh server for each test, started in startServer and stopped in stopServer.
     */
    private LocalServer server;

    @Before
    public void startServer() {
        server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared before the stop so that no later test reaches a stopped server.
        System.clearProperty("app.server.url");
        server.stop();
    }

    @Test
    public void translatesTheCallersTextAndCopiesItOnlyForVip() throws Exception {
        // TranslateActivity reads its source text and type from UseType at setup, so they are set
        // before the activity is built.
        UseType.setType(1);
        UseType.setName("你好\n世界");
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        TextView after = activity.findViewById(R.id.tvAfter);
        // Each line is translated separately and the translated lines are joined with a newline.
        String expected = "[en] 你好\n[en] 世界";
        // The translation arrives asynchronously, so this polls up to 200 times with 50 ms sleeps.
        for (int i = 0; i < 200 && !after.getText().toString().equals(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(expected, after.getText().toString());

        activity.findViewById(R.id.ivAfterCopy).performClick();
        Intent vipPage = shadowOf(activity).getNextStartedActivity();
        // The class name is also the failure message, so a wrong target shows what was started.
        assertTrue(vipPage.getComponent().getClassName(), vipPage.getComponent().getClassName().contains("Vip"));

        UserSettings.setVip(true);
        activity.findViewById(R.id.ivAfterCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
