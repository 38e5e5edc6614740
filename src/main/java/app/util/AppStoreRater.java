/*
 * Checks whether the store app named by VIVO_STORE_PACKAGE is installed with a version code of at
 * least 5020. If it is, opens this app's market details page in that store and logs a rating
 * event.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class AppStoreRater {

  private final static String VIVO_STORE_PACKAGE = "com.bbk.appstore";

  public static boolean isStoreVersionSupported(Activity activity) {
    return getPackageVersionCode(activity, VIVO_STORE_PACKAGE) >= 5020;
  }

  /**
   * Returns -1 when the package is not installed, so every check against 5020 fails. From API 28
   * the long version code is read, and before that the int versionCode field.
   */
  private static long getPackageVersionCode(Activity activity, String pkgName) {
    try {
      PackageInfo info = activity.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
      if (info != null) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
            info.getLongVersionCode() : info.versionCode;
      }
    } catch (PackageManager.NameNotFoundException e) {
    }
    return -1;
  }

  public static boolean openStoreRating(Activity activity) {
    try {
      long versionCode = getPackageVersionCode(activity, VIVO_STORE_PACKAGE);
      if (versionCode >= 5020) {
        // The URI carries this app's own package name plus a th_name parameter, and setPackage
        // restricts the intent so only that store handles it.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName() + "&th_name=need_comment");
        Intent myAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        myAppIntent.setPackage(VIVO_STORE_PACKAGE);
        activity.startActivity(myAppIntent);
        EventLogger.logEventWithParams("android_rate_popup_show", null);
        return true;
      }
    } catch (Throwable ignored) {
    }
    // Reached when the store version is below 5020 or when building or starting the intent throws,
    // and in both cases no event is logged.
    return false;
  }
}
