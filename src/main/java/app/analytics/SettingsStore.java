/*
 * save and saveUserId write the same "userId" key, so whichever call comes later wins; getUserId
 * is what buildParams adds to each parameter set.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.model.InitInfo;

/**
 * Keeps the analytics identity (InitInfo) in the preference file "analytics".
 */
public class SettingsStore {
    /**
     * apply writes to disk later, but reads see the values at once; a null field removes its key.
     */
    public static void save(Context context, InitInfo info) {
        prefs(context).edit()
                .putString("appKey", info.appKey)
                .putString("appSecret", info.appSecret)
                .putString("userId", info.userId)
                .putString("channel", info.channel)
                .apply();
    }

    public static void saveUserId(Context context, String userId) {
        prefs(context).edit().putString("userId", userId).apply();
    }

    /**
     * Null when no id has been saved.
     */
    public static String getUserId(Context context) {
        return prefs(context).getString("userId", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }
}
