package com.obmeren;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import app.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accepting the privacy policy starts the SDKs and the app's own analytics, which record the start. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void consentStartsTheSdksAndRecordsTheStart() throws Exception {
        App.initAll();
        AppSettings.acceptPrivacyPolicy();

        assertTrue(AppSettings.isShowPrivacy());
        File log = new File(App.context.getFilesDir(), "analytics/events.log");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("app_start"));
    }
}
