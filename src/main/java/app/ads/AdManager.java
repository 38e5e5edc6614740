/*
 * Loads the app's ads. No ad network is in this build (the adapters under ad/ and app/ad/adapter
 * stay out, see README), so every request is answered "no ad" on the main thread.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdManager {
    /**
     * The adapters' code for a request that no ad fills.
     */
    public static final int ERROR_NO_AD = 3;
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance(Context context) {
        return instance;
    }

    public void load(Activity activity, AdRequest request, AdListener<AdInfo> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(null, ERROR_NO_AD));
    }
}
