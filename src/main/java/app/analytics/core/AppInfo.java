package app.analytics.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's package, version name and version code, read once at start-up for every event.
 */
public class AppInfo {
    public static String packageName = "";
    public static String versionName = "";
    public static long versionCode;

    public static void load(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (Exception e) {
            // A package that cannot be read keeps the empty version.
        }
    }
}
