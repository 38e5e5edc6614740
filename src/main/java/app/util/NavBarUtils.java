/*
 * Guesses whether the device uses gesture navigation by reading a brand-specific global setting
 * and treating any nonzero value as on.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

public class NavBarUtils {

    private static String getNavBarKey() {
        // Build.BRAND is compared case-insensitively. An empty or unlisted brand uses the same key
        // as the first listed brand.
        String manufacturer = Build.BRAND;
        if (TextUtils.isEmpty(manufacturer)) {
            return "navigationbar_is_min";
        } else if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return "navigationbar_is_min";
        } else if (manufacturer.equalsIgnoreCase("XIAOMI")) {
            return "force_fsg_nav_bar";
        } else if (manufacturer.equalsIgnoreCase("VIVO")) {
            return "navigation_gesture_on";
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            return "navigation_gesture_on";
        }
        return "navigationbar_is_min";
    }

    public static boolean isGestureNavigation(Context context) {
        // A missing setting reads as 0, so a device without the key is reported as not using
        // gestures.
        int val = Settings.Global.getInt(context.getContentResolver(), getNavBarKey(), 0);
        return val != 0;
    }

}
