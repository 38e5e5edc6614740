package app.analytics.core;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The device that events come from: model, Android version and screen size.
 */
public class Environment {
    public static String model = "";
    public static int sdk;
    public static String screen = "";

    public static void init(Context context) {
        model = Build.MANUFACTURER + " " + Build.MODEL;
        sdk = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screen = metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
