/*
 * Starts TTAdSdk once per process from an AppConfig; each adapter here calls initSdk at the top of
 * loadAd, and the static flag turns later calls into no-ops.
 */
package ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.sdk.config.AdConstants;
import ad.sdk.config.AppConfig;
import ad.sdk.util.AppUtils;
import ad.sdk.util.ArrayUtils;

/**
 * 穿山甲SDK初始化器
 *
 */
public class AdSdkInitializer {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOG_TAG);
    /**
     * Set only after init and start have both been issued, so it stays false when config is null,
     * the app id is empty or the SDK throws, and the next call tries again.
     */
    private static boolean initialized = false;

    public static boolean isEnabled() {
        // Returns a constant, so this guard in initSdk never returns early.
        return true;
    }

    public static void initSdk(Context context, AppConfig config) {
        if (initialized) {
            return;
        }
        if (!isEnabled()) {
            return;
        }
        // Any Throwable is swallowed, so callers carry on to their own TTAdSdk.getAdManager null
        // check.
        try {
            if (config != null && !ArrayUtils.isEmpty(config.getAppId())) {
                TTAdSdk.init(context, new TTAdConfig.Builder()
                        .appId(config.getAppId())
                        .appName(AppUtils.getAppName(context, context.getPackageName()))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType(4, 3, 5, 6)
                        .supportMultiProcess(false)
                        .build());

                // Both start callbacks are empty, so initialized becomes true without waiting for
                // the outcome.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(int i, String s) {
                    }
                });
                initialized = true;
            }
        } catch (Throwable ignored) {
        }
    }
}
