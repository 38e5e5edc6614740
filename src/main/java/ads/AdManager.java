/*
 * Shows the ad SplashAdHelper lays over an activity on a return to the foreground. Like
 * app.ads.AdManager it has no ad network in this build, so every request fails with "no ad".
 */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdRequest;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void show(Context context, AdRequest request, AdListener<AdEvents> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(null, app.ads.AdManager.ERROR_NO_AD));
    }
}
