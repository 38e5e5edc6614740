/*
 * Device identifiers ApiService.buildDevice sends once the user accepted the privacy policy. The
 * advertising ids (OAID, AAID, VAID, GAID) come from vendor services that this build does not
 * carry, and apps cannot read the Wi-Fi MAC, so those are empty; the user agent is the system's.
 */
package app.core.util;

import android.content.Context;

public class AppUtils {
    public static String getOaid(Context context) {
        return "";
    }

    public static String getAaid(Context context) {
        return "";
    }

    public static String getVaid(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }

    public static String getGaid(Context context) {
        return "";
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
