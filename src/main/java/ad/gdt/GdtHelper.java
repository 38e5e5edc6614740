/*
 * Performs one-time GDT SDK setup and provides the shared logger. initialize() checks support and
 * the app id, registers the app with initWithoutStart and applies the channel. It then starts the
 * SDK asynchronously, logging success or failure from the start listener.
 */
package ad.gdt;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import ad.sdk.config.AdSdkConfig;
import ad.sdk.config.AdConstants;
import ad.sdk.util.ArrayUtils;

public class GdtHelper {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(AdConstants.LOGGER_NAME);
    /**
     * Process-wide flag; once it is true, later initialize calls return at once.
     */
    private static boolean initialized = false;

    public static org.slf4j.Logger getLogger() {
        return LOG;
    }

    public static void initialize(Context context, AdSdkConfig config) {
        // Any Throwable thrown in this block is caught and logged; if that happens before the
        // flag is set, initialized stays false.
        try {
            if (initialized) {
                return;
            }

            if (!isSupported()) {
                return;
            }

            // A null config or an empty app id skips setup and leaves the flag false, so a later
            // call with a usable config can still initialise.
            if (config == null || ArrayUtils.isEmpty(config.getAppId())) {
                return;
            }

            GDTAdSdk.initWithoutStart(context, config.getAppId());
            // The channel is applied only when it is positive.
            if (config.getChannel() > 0) {
                GlobalSetting.setChannel(config.getChannel());
            }
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    LOG.info("GdtHelper onStartSuccess app_id:{}", config.getAppId());
                }
                @Override
                public void onStartFailed(Exception e) {
                    LOG.error("GdtHelper onStartFailed app_id:{} exception:{}", config.getAppId(), e.toString());
                }
            });

            // The flag is set once start has been requested, not when onStartSuccess arrives, so a
            // failed start is not retried by later calls.
            initialized = true;
        }
        catch (Throwable error) {
            LOG.error("GdtHelper initialize failed", error);
        }
    }

    public static boolean isSupported() {
        return true;
    }
}
