package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.SettingsStore;

import java.util.UUID;

/**
 * The install's identity: a random id made once the user has accepted the privacy policy (start)
 * and sent to the server with the device, and the signed-in user, which the analytics record.
 */
public class AppStarter {
    private static AppStarter instance;
    private final Context context;

    private AppStarter(Context context) {
        this.context = context;
    }

    public static synchronized AppStarter getInstance(Context context) {
        if (instance == null) {
            instance = new AppStarter(context);
        }
        return instance;
    }

    public void start() {
        getUuid(context);
    }

    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appStarter", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static void setUserId(Context context, String userId) {
        SettingsStore.saveUserId(context, userId);
    }
}
