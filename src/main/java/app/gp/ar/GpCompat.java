package app.gp.ar;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device offers ARCore: Google Play Services for AR is installed.
 */
public class GpCompat {
    private static final String ARCORE_PACKAGE = "com.google.ar.core";

    public static boolean isArSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ARCORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
