/*
 * Shows a splash ad over an activity when the app comes back to the foreground.
 * registerLifecycleCallbacks counts started activities. When the count reaches 1 on an activity
 * that is not SplashActivity, showSplashAd checks the ad-block setting, the enable flag and the
 * interval. It then inflates an ad container into the activity's content view and hands it to
 * AdManager.
 */
package app.prefs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmeren.App;
import com.obmeren.gr.master.R;
import com.obmeren.ui.activity.SplashActivity;

import ads.AdEvents;
import ads.AdListener;
import ads.AdManager;
import ads.request.AdRequestBuilder;

public class SplashAdHelper {

    /**
     * Counts started minus stopped activities for the whole process. It is shared by every
     * registered callback.
     */
    public static int startedActivityCount;

    public static void showSplashAdOnStart(Activity act) {
        showSplashAd(act);
    }

    /**
     * Each call registers another callback that updates the same counter, so calling it twice
     * would double the count and a value of 1 would no longer mark a return to the foreground.
     */
    public static void registerLifecycleCallbacks(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivityCount++;
                // When SplashActivity opens another activity, the new one starts before the splash
                // stops, so the count reaches 2 and no ad is shown from this path.
                if (!activity.getClass().equals(SplashActivity.class)) {
                    if (startedActivityCount == 1) {
                        showSplashAdOnStart(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Exits without adding any view when ads are blocked, disabled or shown too recently.
     */
    private static void showSplashAd(Activity act) {
        boolean adBlock = UserSettings.isAdBlock();
        if (adBlock) {
            return;
        }

        boolean adEnable = AppSettings.isAdEnable();
        if (!adEnable) {
            return;
        }

        long preShowAdTime = AppSettings.getPreShowAdTime();
        long current = System.currentTimeMillis();
        int limit = AppSettings.getAdInterval();

        // The interval is in seconds. Example: with limit 30 and the last ad shown 20 s ago, 20000
        // < 30000, so nothing is shown. The product is computed as an int.
        if (current - preShowAdTime < limit * 1000) {
            return;
        }

        // The ad container sits on top of the activity's own content until a callback removes it.
        final ViewGroup content = act.getWindow().getDecorView().findViewById(android.R.id.content);
        final ViewGroup adView = (ViewGroup) View.inflate(act, R.layout.ad_layout, null);
        content.addView(adView);

        AdManager manager = AdManager.getInstance(App.context);
        manager.show(App.context, new AdRequestBuilder(App.context, "splash").setContainer(adView).build(), new AdListener<AdEvents>() {

            @Override
            public void onLoaded(AdEvents data) {
                Log.i("AdLog", "onLoaded");
            }

            // Removing the container here keeps a failed load from leaving an empty overlay, and
            // because the time is not updated, the next start can retry.
            @Override
            public void onFailed(AdEvents data, int errorCode) {
                super.onFailed(data, errorCode);
                Log.i("AdLog", "onFailed code=" + errorCode);
                content.removeView(adView);
            }

            // The interval restarts only when an ad is actually shown.
            @Override
            public void onShown(AdEvents data) {
                super.onShown(data);
                AppSettings.markPreShowAdTime();
            }

            // Clicking the ad and dismissing it both remove the container. After onShown alone, it
            // stays in place.
            @Override
            public void onClick(AdEvents data) {
                super.onClick(data);
                content.removeView(adView);
            }

            @Override
            public void onDismissed(AdEvents data) {
                super.onDismissed(data);
                Log.i("AdLog", "onDismissed");
                content.removeView(adView);
            }
        });

    }
}
