/*
 * Sends each analytics event to two sinks, EventTracker and AppLog, after stamping it with the
 * same app and user state values read from AppSettings and UserSettings. logEvent and the
 * EventParams builder both end in logEventWithParams. Any exception along the way is swallowed, so
 * logging never interrupts the caller.
 */
package app.util;

import android.os.Bundle;

import com.bytedance.applog.AppLog;

import app.analytics.core.EventTracker;
import app.prefs.AppSettings;
import app.prefs.UserSettings;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    public static void logEvent(String eventName) {
        logEventWithParams(eventName, null);
    }

    /**
     * The common keys are written into the caller's own map and overwrite any caller entries with
     * the same names. tag is 1 only when getMainPageUseType() returns 1, and 2 otherwise.
     */
    public static void logEventWithParams(String eventName, Map<String, Object> params) {
        try {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("tag", AppSettings.getMainPageUseType() != 1 ? 2 : 1);
            params.put("adFirstShow", AppSettings.isAdFirstShow());
            params.put("adEnable", AppSettings.isAdEnable());
            params.put("vip_status", UserSettings.isVip() ? "vip" : "normal");

            params.put("pf_contact", AppSettings.getShowWxQrcodeProfile());
            params.put("pf_pdf", AppSettings.getPdfHaveTryProfile());
            params.put("pf_login", AppSettings.getMustCheckLoginProfile());
            params.put("pf_main_func", AppSettings.getAppMainFuncProfile());
            params.put("pf_pay", AppSettings.getPayProfile());
            params.put("pf_qs", AppSettings.getQuestionConfigProfile());
            params.put("pf_rate", AppSettings.getRateConfigProfile());
            params.put("pf_premium", AppSettings.getPremiumDataProfile());

            EventTracker.onEvent(eventName, null, null, params);

            logToAppLog(eventName, params);
        } catch (Throwable t) {

        }
    }

    public static EventParams newEventParams() {
        return new EventParams();
    }

    /**
     * AppLog takes a Bundle, so every value is flattened with toString(). A null value throws
     * there and the catch drops the AppLog event, although EventTracker has already received it.
     */
    private static void logToAppLog(String eventName, Map<String, Object> params) {
        try {
            // 转换参数
            Bundle bundle = new Bundle();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue().toString());
            }
            AppLog.onEventV3(eventName, bundle);
        } catch (Throwable t) {

        }
    }

    /**
     * Chainable builder, e.g. newEventParams().with("k", v).getParams(); getParams hands out the
     * live map itself.
     */
    public static class EventParams {
        public final Map<String, Object> params = new HashMap<>();

        public EventParams with(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Map<String, Object> getParams() {
            return params;
        }

    }
}
