/*
 * Keeps account and membership state (login and VIP flags, session, user id, name, phone, VIP time
 * and last purchase) in a private preference file named "user", separate from the "sp" file of
 * AppSettings. Most accessors are plain key reads and writes with defaults; setUserId also passes
 * the id to AppStarter and the Bugly crash reporter, and getMaskedUserName derives a display form
 * of the stored name.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;
import com.obmeren.bean.protoConstants;
import com.tencent.bugly.crashreport.CrashReport;

import app.core.AppStarter;

public class UserSettings {
    public static void setAdBlock(boolean adBlock) {
        getPrefs().edit().putBoolean("adBlock", adBlock).apply();
    }

    public static boolean isAdBlock() {
        return getPrefs().getBoolean("adBlock", false);
    }

    public static void setBuyProductName(String name) {
        getPrefs().edit().putString("buyProductName", name).apply();
    }

    public static void markDeviceLogin() {
        getPrefs().edit().putBoolean("deviceLogin", true).apply();
    }

    public static boolean isDeviceLogin() {
        return getPrefs().getBoolean("deviceLogin", false);
    }

    /**
     * Returns a fixed built-in product label when setBuyProductName has not stored one.
     */
    public static String getBuyProductName() {
        return getPrefs().getString("buyProductName", "高级会员");
    }

    public static void setLogin(boolean flag) {
        getPrefs().edit().putBoolean(protoConstants.isLogin, flag).apply();
    }

    public static boolean isLogin() {
        return getPrefs().getBoolean(protoConstants.isLogin, false);
    }

    public static void setVip(boolean flag) {
        getPrefs().edit().putBoolean(protoConstants.isVip, flag).apply();
    }

    public static boolean isVip() {
        return getPrefs().getBoolean(protoConstants.isVip, false);
    }

    public static void setLastBuyCode(String lastBuyCode) {
        getPrefs().edit().putString("lastBuyCode", lastBuyCode).apply();
    }

    public static String getLastBuyCode() {
        return getPrefs().getString("lastBuyCode", "");
    }

    public static void setSession(String session) {
        getPrefs().edit().putString(protoConstants.session, session).apply();
    }

    public static String getSession() {
        return getPrefs().getString(protoConstants.session, "");
    }

    public static void setUserId(String userId) {
        // Passes the id to AppStarter and CrashReport before storing it, so both receive it even
        // though apply writes the stored copy to disk later.
        AppStarter.setUserId(App.context, userId);
        CrashReport.setUserId(userId);
        getPrefs().edit().putString(protoConstants.userId, userId).apply();
    }

    public static String getUserId() {
        return getPrefs().getString(protoConstants.userId, "");
    }

    /**
     * Keeps the first three and last four characters with four asterisks between; for example
     * "abcdefghij" gives "abc****ghij". Names of three characters or fewer make substring throw,
     * and the catch returns plain "****"; names of four to six characters give overlapping parts,
     * such as "abcd" giving "abc****abcd".
     */
    public static String getMaskedUserName() {
        String name = "****";
        try {
            String username = getPrefs().getString(protoConstants.userName, "");

            String prefix = username.substring(0, 3);
            String suffix = username.substring(username.length() - 4);
            name = prefix + "****" + suffix;
        } catch (Throwable ignored) {

        }
        return name;

    }

    public static void setUserName(String userName) {
        getPrefs().edit().putString(protoConstants.userName, userName).apply();
    }

    public static String getUserName() {
        return getPrefs().getString(protoConstants.userName, "");
    }

    public static void setUserPhone(String phone) {
        // Uses commit, so the write finishes on the calling thread before returning; its boolean
        // result is ignored.
        getPrefs().edit().putString("userPhone", phone).commit();
    }

    public static String getUserPhone() {
        return getPrefs().getString("userPhone", "");
    }

    public static void setVipTime(long time) {
        getPrefs().edit().putLong(protoConstants.vipTime, time).apply();
    }

    public static long getVipTime() {
        return getPrefs().getLong(protoConstants.vipTime, 0);
    }

    /**
     * A separate "user" file, so clearing it leaves the values kept by AppSettings untouched.
     */
    private static SharedPreferences getPrefs() {
        return App.context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
