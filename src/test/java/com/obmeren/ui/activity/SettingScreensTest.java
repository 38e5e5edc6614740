/*
 * Tests that click controls on the settings screens and read the result back from AppSettings. The
 * switch test records each flag before clicking, so it passes whatever the stored defaults are,
 * and expects every click to invert its flag. The language test checks the stored choice, the
 * shown tick and that the screen closes only after a delay. The contact test reads the copied
 * address from the system clipboard.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.obmeren.App;
import com.obmeren.gr.master.R;

import java.time.Duration;

import app.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screens store what the user picks where the app reads it; the contact page copies its address. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void scanSwitchesFlipTheStoredCameraFlags() {
        // The current values are read first because the defaults are not fixed; each click must
        // invert its flag.
        boolean open = AppSettings.isOpenCamera(), auto = AppSettings.isAutoCamera(), crop = AppSettings.isCameraCrop();
        ScanSettingActivity activity = Robolectric.buildActivity(ScanSettingActivity.class).setup().get();
        activity.findViewById(R.id.ivOpenCamera).performClick();
        activity.findViewById(R.id.ivAutoCamera).performClick();
        activity.findViewById(R.id.ivCameraCrop).performClick();
        assertEquals(!open, AppSettings.isOpenCamera());
        assertEquals(!auto, AppSettings.isAutoCamera());
        assertEquals(!crop, AppSettings.isCameraCrop());

        PushSettingActivity push = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        // Read after the push screen is set up and just before its click, so only that click can
        // explain the change.
        boolean pushOpen = AppSettings.isPushOpen();
        push.findViewById(R.id.ivSwitch).performClick();
        assertEquals(!pushOpen, AppSettings.isPushOpen());
    }

    @Test
    public void languagePickIsStoredAndClosesTheScreen() {
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        activity.findViewById(R.id.rl2).performClick();
        // The row rl2 stores the English language type.
        assertEquals(ChangeLanguageActivity.language_english, AppSettings.getLanguageType());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.iv2).getVisibility());
        // The screen is still open right after the pick; it finishes within 600 ms of looper time,
        // so the close is posted with a delay.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactCopiesTheSupportAddress() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        activity.findViewById(R.id.tvCopy).performClick();
        // The copy goes to the clipboard reached through App.context.
        ClipboardManager clipboard = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
