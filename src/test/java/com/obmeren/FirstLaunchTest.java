/*
 * Walks a fresh install from SplashActivity to MainActivity against a local server. Along the way
 * it prints the visible texts of each screen and of any showing dialog: the privacy dialog,
 * onboarding pages, home and its tabs. A second test checks that a later launch ends in
 * MainActivity with ads off and on. Time is simulated: wait() advances the main looper, so the 4 s
 * onboarding steps and the 2 s splash delay cost no real time. Each next screen is built from the
 * intent the previous one started, obtained through getNextStartedActivity.
 */
package com.obmeren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.prefs.AppSettings;

import com.obmeren.gr.master.R;
import com.obmeren.ui.activity.MainActivity;
import com.obmeren.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.LocalServer;

/**
 * The start (README "Start"): a first launch against the local stand-in server, printing what each
 * screen shows: onboarding with the privacy dialog, agree, the onboarding pages, MainActivity and
 * its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    /**
     * Started before and stopped after each test; its URL reaches the app through the
     * app.server.url system property.
     */
    private LocalServer server;

    @Before
    public void startServer() {
        // An installed app is signed; its requests carry the signature's digest.
        Context app = RuntimeEnvironment.getApplication();
        // The package's signatures are set before the server or any screen starts, so every
        // request in the test can read one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082")};
        server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stopServer() {
        // Cleared so that later tests do not send requests to a stopped server.
        System.clearProperty("app.server.url");
        server.stop();
    }

    @Test
    public void firstLaunchGoesFromPrivacyAndOnboardingToTheHomeTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 500 ms lets the splash add its privacy dialog before the fragments are searched.
        wait(Duration.ofMillis(500));
        print("first launch", splash);
        // findFirst().get() throws if no DialogFragment was added, failing the test at this line.
        DialogFragment privacy = (DialogFragment) splash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The agree button is looked up in the dialog's own window, not the activity's.
        privacy.getDialog().findViewById(R.id.rlAgree).performClick();
        // Three waits of 4 s of looper time, printed as onboarding pages 2, 3 and 4.
        for (int page = 2; page <= 4; page++) {
            wait(Duration.ofSeconds(4));
            print("agreed, onboarding page " + page, splash);
        }
        splash.findViewById(R.id.tvConfirm).performClick();
        // tvConfirm must have started MainActivity; the intent is reused below so its extras reach
        // the home screen.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        wait(Duration.ofSeconds(1));
        print("home", main);
        // getNextStartedActivity returns null when nothing was started, so the print below needs
        // MainActivity to have started a screen on top.
        Intent vipIntro = shadowOf(main).getNextStartedActivity();
        System.out.println("   (started on top for a non-VIP user: " + vipIntro.getComponent().getShortClassName() + ")");
        // tabs and names are parallel arrays; each index clicks one tab and prints the screen
        // under its name.
        int[] tabs = {R.id.rlDoc, R.id.rlProfile, R.id.rlMain};
        String[] names = {"documents", "profile", "home"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            wait(Duration.ofSeconds(1));
            print("tab " + names[i], main);
        }
    }

    /** A later launch asks for the splash ad when ads are on (no ad to show: on at once), else leaves after 2 s. */
    @Test
    public void laterLaunchAsksForTheSplashAdWhenAdsAreOnAndEndsInMain() {
        // Consent given and first-enter cleared, so both launches in the loop skip the privacy
        // dialog and onboarding.
        AppSettings.acceptPrivacyPolicy();
        AppSettings.setFirstEnter(false);
        // Ads off first, then on, with every other setting unchanged.
        for (boolean adEnable : new boolean[] {false, true}) {
            AppSettings.setAdEnable(adEnable);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // 100 ms is short of the 2 s delay, so only the ads-on run has started a screen by
            // now.
            wait(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(adEnable, next != null);
            if (!adEnable) {
                // With ads off, 2 s more of looper time brings the start of the next screen.
                wait(Duration.ofSeconds(2));
                next = shadowOf(splash).getNextStartedActivity();
            }
            // Both runs must end on MainActivity; with ads on and no ad to show it is started
            // within the first 100 ms.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    private static void wait(Duration time) {
        // idleFor moves the simulated clock forward and runs each main-looper task due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Prints the activity's visible texts on one line, then one line per showing dialog among its
     * fragments.
     */
    private static void print(String step, FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName() + " " + texts);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getDialog() is null before the dialog is created and after it is dismissed, hence
            // the null check.
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("   dialog " + fragment.getClass().getSimpleName() + " " + dialogTexts);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false when the view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each screen stays on one printed line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
