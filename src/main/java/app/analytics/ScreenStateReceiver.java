package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Records connectivity, screen and user broadcasts as events named by their action.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    private final AnalyticsManager manager;

    public ScreenStateReceiver(AnalyticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.track(null, intent.getAction(), null);
    }
}
