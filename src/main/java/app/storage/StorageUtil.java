/*
 * Folders and the save counter of the older recognition screens: the pictures waiting to be
 * recognised (image dir) and the saved records, one subfolder each (history dir), both in the
 * app's external files area; the counter numbers the folders saved on one day.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmeren.App;

import java.io.File;

public class StorageUtil {

    public static File getHistoryDir() {
        return App.context.getExternalFilesDir("history");
    }

    public static File getImageDir() {
        return App.context.getExternalFilesDir("images");
    }

    public static int getSaveCount() {
        return prefs().getInt("saveCount", 0);
    }

    public static void setSaveCount(int count) {
        prefs().edit().putInt("saveCount", count).apply();
    }

    static SharedPreferences prefs() {
        return App.context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }
}
