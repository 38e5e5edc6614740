/*
 * Helpers that open two configured URLs in an outside viewer, convert dp to pixels and read the
 * default display's pixel size. The URL and screen-size methods go through App.appContext, so they
 * only work after App.onCreate has set it; dpToPx reads the system resources and needs no context.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.config.ConfigValues;

import com.obmeren.App;

import java.util.Random;

public class AppUtil {
    public static final Random RANDOM = new Random();

    /**
     * Parses ConfigValues.twelfthValue as a URI and hands it to whatever app handles ACTION_VIEW;
     * if no app can handle it, startActivity throws ActivityNotFoundException.
     */
    public static void openAgreementPage() {
        Uri uri = Uri.parse(ConfigValues.twelfthValue);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The start goes through the application context rather than an Activity, and Android
        // rejects such starts with an exception unless NEW_TASK is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    public static void openPrivacyPage() {
        Uri uri = Uri.parse(ConfigValues.thirteenthValue);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics from the default display; the width and height returned are in physical
        // pixels.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) App.appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
