/*
 * Stores storage-usage figures and two space-related switches in a separate private preference
 * file, "spaceMgr", apart from the files used by AppSettings and UserSettings. Sizes are kept as
 * preformatted strings, so nothing here parses or compares them.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;

public class SpaceSettings {
    public static void setTotalSpace(String total) {
        getPrefs().edit().putString("total", total).apply();
    }

    public static String getTotalSpace() {
        return getPrefs().getString("total", "0GB");
    }

    public static void setUsedSpace(String used) {
        getPrefs().edit().putString("use", used).apply();
    }

    /**
     * Reads the key "use"; its default "0M" carries a different unit suffix from the "0GB" total
     * default.
     */
    public static String getUsedSpace() {
        return getPrefs().getString("use", "0M");
    }

    public static void setUseRate(int rate) {
        getPrefs().edit().putInt("useRate", rate).apply();
    }

    public static int getUseRate() {
        return getPrefs().getInt("useRate", 0);
    }

    public static boolean isPrivateSpace() {
        return getPrefs().getBoolean("private", false);
    }

    public static void setPrivateSpace(boolean isPrivate) {
        getPrefs().edit().putBoolean("private", isPrivate).apply();
    }

    public static void setMobileUpload(boolean isPrivate) {
        getPrefs().edit().putBoolean("mobileUpload", isPrivate).apply();
    }

    public static boolean isMobileUpload() {
        return getPrefs().getBoolean("mobileUpload", false);
    }

    /**
     * A separate file from the "sp" file of AppSettings, so the key "private" here cannot clash
     * with keys there.
     */
    private static SharedPreferences getPrefs() {
        return App.context.getSharedPreferences("spaceMgr", Context.MODE_PRIVATE);
    }
}
