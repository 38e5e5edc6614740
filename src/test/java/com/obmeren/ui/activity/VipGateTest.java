/*
 * Tests that completing a signature is gated on membership. Each test builds SignatureActivity and
 * taps complete without drawing. A non-member is sent to VipActivity with the type extra
 * "signature" and the screen stays open. A member starts nothing and the screen finishes.
 */
package com.obmeren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmeren.gr.master.R;

import app.prefs.UserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paywall, from the signature screen: completing a signature is for members only. */
@RunWith(RobolectricTestRunner.class)
public class VipGateTest {
    /**
     * Taps complete on an empty pad; the VIP check happens before anything else the screen does on
     * complete.
     */
    private static SignatureActivity complete() {
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        screen.findViewById(R.id.tvComplete).performClick();
        return screen;
    }

    @Test
    public void aUserWhoIsNoMemberGoesToTheVipPageTaggedWithTheFeature() {
        SignatureActivity screen = complete();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        // The type extra tells the VIP page which feature sent the user there.
        assertEquals("signature", next.getStringExtra("type"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aMemberCompletesWithoutThePaywall() {
        UserSettings.setVip(true);
        SignatureActivity screen = complete();
        // A null next activity means nothing was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
