/*
 * The Application class: it publishes itself as a static context, loads the OpenCV natives, starts
 * UMConfigure analytics, and runs the SDKs that need privacy consent only once consent has been
 * recorded. initAll goes on only in the main process; there it requests the OCR access token, sets
 * up crash reporting, and configures AnalyticsManager step by step, covering its config, filter
 * rules, stored init info, lifecycle callbacks, frame callback, start event, heartbeat, background
 * handler thread and broadcast receiver. Other classes read appContext, so they depend on onCreate
 * having run first.
 */
package com.obmeren;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Choreographer;

import app.AppInitListener;
import app.analytics.AnalyticsManager;
import app.analytics.FrameTicker;
import app.analytics.HeartbeatTask;
import app.analytics.ScreenStateReceiver;
import app.analytics.SettingsStore;
import app.analytics.core.AppInfo;
import app.analytics.core.Environment;
import app.analytics.core.PeriodicTask;
import app.analytics.core.tracking.Tracker;
import app.analytics.model.InitInfo;
import app.sync.model.Keys;
import app.base.BaseApplication;
import app.config.ConfigValues;
import app.ocr.OcrTokenListener;
import app.prefs.AppSettings;

import com.baidu.ocr.sdk.OCR;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class App extends BaseApplication {
    /**
     * Both fields point to the same App instance once onCreate runs, and are null before that.
     */
    public static Context appContext;
    public static Context context;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK call so that initAll and the helpers see a non-null context.
        appContext = context = this;
        // OpenCV's natives (the desktop build on this host) load once, before any screen makes a Mat.
        nu.pattern.OpenCV.loadLocally();

        // The channel literal passed here is also used for the crash reporter and the analytics
        // Config below, so all three should change together.
        UMConfigure.init(this, ConfigValues.fifteenthValue,"xiaomi", UMConfigure.DEVICE_TYPE_PHONE,null);

        // AUTO mode lets the SDK record Activity page views by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //开启调试模式
        UMConfigure.setLogEnabled(true);

        // The SDKs below start only once the user has accepted the privacy policy; on a first start
        // SplashActivity calls initAll when the user agrees.
        if (AppSettings.isShowPrivacy()) {
            initAll();
        }
    }

    /**
     * Starts the SDKs that wait for privacy consent, in the main process only. Runs once per
     * process: from onCreate when consent was given earlier, else from SplashActivity on consent.
     */
    public static void initAll() {
        // The cast assumes onCreate has already stored this App in appContext; calling initAll
        // earlier throws a NullPointerException.
        App app = (App) appContext;
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's name by matching its pid among the running processes; if no entry
        // matches, the package-name check below fails and nothing is initialized.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        // 如果等于，则说明当前处于主进程
        if (TextUtils.equals(processName, app.getPackageName())) {
            //初始化

            OCR.getInstance(appContext).initAccessTokenWithAkSk(new OcrTokenListener(), appContext,
                    "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");

            /**bugly**/
            CrashReport.initCrashReport(app.getApplicationContext(), ConfigValues.fourteenthValue, false);
            // The crash reports carry the same channel literal as the other SDKs.
            CrashReport.setAppChannel(appContext, "xiaomi");
            Tracker.setEnabled(true);
            AnalyticsManager instance = AnalyticsManager.getInstance(appContext);
            String apiKey = ConfigValues.sixteenthValue;
            AnalyticsManager.Config config = new AnalyticsManager.Config(apiKey, null, null, "xiaomi", true, false,
                    null, new AppInitListener(app), -1L, false, 4, -1, 1800000L, 1.0F, 320);
            System.currentTimeMillis();
            // Makes the setup one-shot per process: a second initAll call in the main process
            // finds config already set and throws IllegalStateException.
            if (instance.config != null) {
                throw new IllegalStateException("initialized!");
            }
            if (instance.enabled) {
                // preInit runs before the config is assigned.
                AnalyticsManager.preInit(instance.context);
            }
            instance.config = config;
            String filterRules = config.filterRules;
            ArrayList<Object> filters;
            // The filter rules are split on commas and trimmed, and a rule starting with "@" is
            // compiled as a regular expression, so " a, @b.* " yields the string "a" and the
            // pattern b.*. An invalid pattern throws here, after config has already been set.
            if (filterRules == null) {
                filters = null;
            } else {
                filters = new ArrayList<>();
                for (String rule : filterRules.split(",")) {
                    if (rule != null) {
                        String trimmed = rule.trim();
                        Object entry = trimmed;
                        // a leading "@" marks a regular expression
                        if (trimmed.startsWith("@")) {
                            entry = Pattern.compile(trimmed.substring(1));
                        }
                        filters.add(entry);
                    }
                }
            }
            instance.filters = filters;
            System.currentTimeMillis();
            InitInfo info = new InitInfo();
            info.appKey = config.appKey;
            info.appSecret = config.appSecret;
            info.userId = config.userId;
            info.channel = config.channel;
            // Saves the key, secret, user id and channel through SettingsStore before the
            // environment and app info are loaded.
            SettingsStore.save(instance.context, info);
            Environment.init(instance.context);
            AppInfo.load(instance.context);
            // The cast requires instance.context to be an Application; the same callbacks object
            // receives both activity lifecycle and component callbacks.
            Application application = (Application) instance.context;
            AnalyticsManager.LifecycleCallbacks callbacks = instance.new LifecycleCallbacks(null);
            application.registerActivityLifecycleCallbacks(callbacks);
            application.registerComponentCallbacks(callbacks);
            if (instance.shouldTrackFrames()) {
                // Choreographer.getInstance needs a thread with a Looper, such as the main thread,
                // which is where onCreate runs.
                Choreographer.getInstance().postFrameCallback(new FrameTicker(instance));
            }
            if (instance.enabled) {
                HashMap<String, Object> map = new HashMap<>();
                // This map of pid and session id is sent with the start event and also handed to
                // HeartbeatTask for later heartbeats.
                map.put(Keys.PID, android.os.Process.myPid());
                map.put(Keys.SESSION_ID, instance.sessionId);
                instance.track(null, Keys.EVENT_START, instance.buildParams(map, instance.context));
                if (instance.config.reportInterval > 0L) {
                    // report at most once a minute
                    long interval = Math.max(60000L, instance.config.reportInterval);
                    PeriodicTask task = new PeriodicTask(instance.handler, new HeartbeatTask(instance, map), interval);
                    instance.periodicTask = task;
                    // Removing any pending run before posting keeps a single heartbeat scheduled
                    // on that handler.
                    task.handler.removeCallbacks(task.runnable);
                    task.handler.postDelayed(task.runnable, interval);
                }
                HandlerThread thread = new HandlerThread("VS");
                thread.start();
                // backgroundHandler runs its work on the started "VS" thread rather than on the
                // main thread.
                instance.backgroundHandler = new Handler(thread.getLooper());
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addAction("android.intent.action.SCREEN_OFF");
                filter.addAction("android.intent.action.SCREEN_ON");
                filter.addAction("android.intent.action.USER_PRESENT");
                filter.addAction("android.intent.action.USER_FOREGROUND");
                filter.addAction("android.intent.action.USER_BACKGROUND");
                // The receiver is registered at runtime on instance.context for connectivity,
                // screen on and off, user present, foreground and background broadcasts; Android
                // delivers the screen on and off broadcasts only to receivers registered this way.
                instance.context.registerReceiver(new ScreenStateReceiver(instance), filter);
            }
        }
    }

}
