/*
 * Exercises FreeUsePrefs with a limit of 2 uses per type and the allowed switch.
 */
package app.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Free uses are counted per type against the server's limit, and only while the server allows them. */
@RunWith(RobolectricTestRunner.class)
public class FreeUsePrefsTest {
    @Test
    public void freeUsesEndAtTheLimitPerTypeAndNeedTheServerSwitch() {
        FreeUsePrefs.setLimitTimes(2);
        // The limit is set but free use is not yet allowed, so no type can be used.
        assertFalse(FreeUsePrefs.canUseType(5));

        FreeUsePrefs.setFreeUseAllowed(true);
        assertTrue(FreeUsePrefs.canUseType(5));
        FreeUsePrefs.recordTypeUse(5);
        // Type 5 and key "5" share one count. After one recorded use it is still below 2, and the
        // second use reaches the limit.
        assertTrue(FreeUsePrefs.canUseKey("5"));
        FreeUsePrefs.incrementUse("5");
        assertFalse(FreeUsePrefs.canUseType(5));
        assertTrue(FreeUsePrefs.canUseType(6));

        FreeUsePrefs.setFreeUseAllowed(false);
        assertFalse(FreeUsePrefs.canUseType(6));
    }
}
