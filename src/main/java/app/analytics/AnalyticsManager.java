/*
 * Gathers events from LifecycleCallbacks, ScreenStateReceiver, HeartbeatTask and EventTracker into
 * track, which checks both switches and the filters, formats the line on the caller's thread, then
 * writes it on backgroundHandler or in place. Config holds what App passes at start-up;
 * buildParams joins its channel with the static AppInfo and Environment values and the stored user
 * id. preInit must run before the first write, or every write fails quietly.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.AppInitListener;
import app.analytics.core.AppInfo;
import app.analytics.core.Environment;
import app.analytics.core.PeriodicTask;
import app.analytics.core.tracking.Tracker;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The app's own analytics. App configures it at start-up; each event (name and parameters) is
 * appended as one line to analytics/events.log in the app's files folder, on backgroundHandler
 * once App has started it. Nothing is sent anywhere. Events are recorded only while Tracker is
 * enabled, and an event whose name equals a string filter or matches a Pattern filter is dropped.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    public final Context context;
    public Config config;
    /**
     * This per-manager switch works together with Tracker's global one: track needs both to be
     * true, and Tracker starts off, so nothing is logged until Tracker.setEnabled(true) is called.
     */
    public boolean enabled = true;
    /**
     * Each entry is either a Pattern, matched against the whole name, or any other object compared
     * with equals; null means no filtering.
     */
    public List<Object> filters;
    public final String sessionId = UUID.randomUUID().toString();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PeriodicTask periodicTask;
    /**
     * Null until it is set; while it is null, track writes on the caller's thread.
     */
    public Handler backgroundHandler;

    private AnalyticsManager(Context context) {
        this.context = context;
    }

    /**
     * Contexts are compared by identity, so callers must pass the same Context object each time;
     * any other one replaces the manager, and the new manager has no config, filters or handlers.
     */
    public static synchronized AnalyticsManager getInstance(Context context) {
        // A new application (each Robolectric test has one) gets a new manager.
        if (instance == null || instance.context != context) {
            instance = new AnalyticsManager(context);
        }
        return instance;
    }

    /** Makes the folder of the event log. */
    public static void preInit(Context context) {
        // FileWriter does not create folders, so without this the log cannot be opened and each
        // event is lost in track's catch.
        eventLog(context).getParentFile().mkdirs();
    }

    private static File eventLog(Context context) {
        return new File(context.getFilesDir(), "analytics/events.log");
    }

    public boolean shouldTrackFrames() {
        return config != null && config.trackFrames;
    }

    public void track(Object source, String name, Map<String, Object> params) {
        if (!enabled || !Tracker.isEnabled() || name == null || isFiltered(name)) {
            return;
        }
        // The line is built before the hand-off, so the timestamp is the time of the call, not of
        // the write; null params give "{}", e.g. "<millis> page_hide {}".
        String line = System.currentTimeMillis() + " " + name + " "
                + new JSONObject(params == null ? new HashMap<>() : params) + "\n";
        Runnable write = () -> {
            try (FileWriter writer = new FileWriter(eventLog(context), true)) {
                writer.write(line);
            } catch (Exception e) {
                // A full or missing disk loses the event, never the caller.
            }
        };
        if (backgroundHandler != null) {
            backgroundHandler.post(write);
        } else {
            write.run();
        }
    }

    private boolean isFiltered(String name) {
        if (filters == null) {
            return false;
        }
        for (Object filter : filters) {
            // matches() needs the whole name: Pattern "page_.*" drops page_show and page_hide, but
            // Pattern "page" drops neither.
            if (filter instanceof Pattern ? ((Pattern) filter).matcher(name).matches() : filter.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the app, device, channel and user to the given parameters and returns them. */
    public HashMap<String, Object> buildParams(HashMap<String, Object> params, Context context) {
        // The same map is filled and returned. The values come from static fields that stay empty
        // until AppInfo.load and Environment.init run; channel is null without a config, and
        // user_id is null until one is saved.
        params.put("app_version", AppInfo.versionName);
        params.put("device", Environment.model);
        params.put("os_sdk", Environment.sdk);
        params.put("screen", Environment.screen);
        params.put("channel", config == null ? null : config.channel);
        params.put("user_id", SettingsStore.getUserId(context));
        return params;
    }

    /** Records each screen shown and left. */
    public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks, ComponentCallbacks {
        /**
         * The source argument is not kept; as an inner class, each callback reaches this manager's
         * track and sessionId.
         */
        public LifecycleCallbacks(Object source) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            track(activity, "page_show", pageParams(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            track(activity, "page_hide", pageParams(activity));
        }

        /**
         * The page is the activity's simple class name, e.g. MainActivity, so activities with the
         * same simple name in different packages are logged alike.
         */
        private Map<String, Object> pageParams(Activity activity) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", activity.getClass().getSimpleName());
            params.put("session_id", sessionId);
            return params;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
        }
    }

    /**
     * trackFrames feeds shouldTrackFrames and channel feeds buildParams; a manager without a
     * Config gives false and a null channel.
     */
    public static class Config {
        public final String appKey;
        public final String appSecret;
        public final String userId;
        public final String channel;
        public final boolean trackFrames;
        public final String filterRules;
        public final AppInitListener initListener;
        /** Milliseconds between heartbeats; 0 or less sends none. */
        public final long reportInterval;

        public Config(String appKey, String appSecret, String userId, String channel, boolean autoTrack,
                      boolean trackFrames, String filterRules, AppInitListener initListener, long maxCacheSize,
                      boolean debug, int retryCount, int uploadBatch, long reportInterval, float sampleRate,
                      int maxEventLength) {
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.userId = userId;
            this.channel = channel;
            this.trackFrames = trackFrames;
            this.filterRules = filterRules;
            this.initListener = initListener;
            this.reportInterval = reportInterval;
        }
    }
}
