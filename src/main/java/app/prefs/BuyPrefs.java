/*
 * Keeps purchase-related flags and strings in the private "buy" SharedPreferences file, which is
 * reopened on every call. markVipShownToday writes a time and a flag together, and isVipShownToday
 * trusts that flag only on the same day as the stored time. Other getters return false or an empty
 * string when nothing has been saved.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;

import common.util.DateUtils;

public class BuyPrefs {

    public static boolean isVipShownToday() {
        long currentTime = System.currentTimeMillis();
        long pre = getBuyPrefs().getLong("dailyHaveShowVipTime", 0);
        // Both times go through DateUtils.startOfDay and are compared in seconds. If nothing was
        // ever saved, the stored 0 falls on a different day from now, so the method returns false.
        long nowPre = DateUtils.startOfDay(currentTime) / 1000L;
        long nowPreNext = DateUtils.startOfDay(pre) / 1000L;
        boolean resultDate = nowPre == nowPreNext;
        boolean resultShow = getBuyPrefs().getBoolean("dailyHaveShowVip", false);

        // A flag from an earlier day is ignored but left stored until the next mark overwrites it.
        if (resultDate) {
            return resultShow;
        }

        return false;
    }

    public static boolean isCallbackDiscount() {
        return getBuyPrefs().getBoolean("callbackDiscount", false);
    }

    public static boolean isNewUserDiscount() {
        return getBuyPrefs().getBoolean("newUserDiscount", false);
    }

    public static String getProduct() {
        return getBuyPrefs().getString(protoConstants.product, "");
    }

    public static String getProductProfile() {
        return getBuyPrefs().getString("productProfile", "");
    }

    public static void markVipShownToday() {
        long time = System.currentTimeMillis();
        getBuyPrefs().edit()
                .putLong("dailyHaveShowVipTime", time)
                .putBoolean("dailyHaveShowVip", true)
                .apply();
    }

    public static void markCallbackDiscount() {
        getBuyPrefs().edit().putBoolean("callbackDiscount", true).apply();
    }

    public static void setNewUserDiscount(boolean b) {
        getBuyPrefs().edit().putBoolean("newUserDiscount", b).apply();
    }

    public static void setProduct(String product) {
        // Unlike the other setters this uses commit, which writes synchronously before returning.
        getBuyPrefs().edit().putString(protoConstants.product, product).commit();
    }

    public static void setProductProfile(String pp) {
        getBuyPrefs().edit().putString("productProfile", pp).apply();
    }

    private static SharedPreferences getBuyPrefs() {
        return App.context.getSharedPreferences("buy", Context.MODE_PRIVATE);
    }
}
