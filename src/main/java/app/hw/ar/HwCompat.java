package app.hw.ar;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device offers Huawei AR Engine: its service app is installed.
 */
public class HwCompat {
    private static final String AR_ENGINE_PACKAGE = "com.huawei.arengine.service";

    public static boolean isArSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(AR_ENGINE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
