/*
 * Tracks free uses per key in the "freeUse" file against one shared limit and a global allow flag.
 * Int types are turned into decimal string keys, so type 5 and key "5" share one counter.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;

public class FreeUsePrefs {

    public static boolean isFreeUseAllowed() {
        return getFreeUsePrefs().getBoolean("canFreeUse", false);
    }

    public static boolean canUseType(int type) {
        return canUseKey("" + type);
    }

    /**
     * Example: with limit 3 and count 2 this returns true, and after one incrementUse it returns
     * false. With the defaults, a limit of 0 makes it always false.
     */
    public static boolean canUseKey(String key) {
        int count = getUsedCount(key);
        int limit = getLimitTimes();

        return count < limit && isFreeUseAllowed();
    }

    private static int getUsedCount(String key) {
        return getFreeUsePrefs().getInt(key, 0);
    }

    public static int getLimitTimes() {
        return getFreeUsePrefs().getInt("limitTimes", 0);
    }

    public static void setFreeUseAllowed(boolean b) {
        getFreeUsePrefs().edit().putBoolean("canFreeUse", b).apply();
    }

    public static void recordTypeUse(int type) {
        incrementUse("" + type);
    }

    /**
     * The count is read and then written back through apply, so it is not atomic. Keys share the
     * file with "limitTimes" and "canFreeUse".
     */
    public static void incrementUse(String key) {
        int count = getUsedCount(key);
        getFreeUsePrefs().edit().putInt(key, ++count).apply();
    }

    public static void setLimitTimes(int limitTimes) {
        getFreeUsePrefs().edit().putInt("limitTimes", limitTimes).apply();
    }

    private static SharedPreferences getFreeUsePrefs() {
        return App.context.getSharedPreferences("freeUse", Context.MODE_PRIVATE);
    }
}
