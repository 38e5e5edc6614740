/*
 * Stored counter of the older recognition screens: CommonUtils adds one for each recognition it
 * reports as successful.
 */
package app.storage;

public class AppUtils {

    public static int getSuccessCount() {
        return StorageUtil.prefs().getInt("successCount", 0);
    }

    public static void setSuccessCount(int count) {
        StorageUtil.prefs().edit().putInt("successCount", count).apply();
    }
}
