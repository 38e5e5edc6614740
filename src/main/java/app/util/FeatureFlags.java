package app.util;

import android.os.Build;

import app.config.BuildConfig;

/**
 * Device and flavour switches: Huawei and Honor phones (their stores and Huawei Mobile Services),
 * and the two store flavours with their own rating flows (A: Huawei AppGallery, B: vivo).
 */
public class FeatureFlags {
    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isHonor() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Huawei Mobile Services (in-app purchase) can be used on this phone. */
    public static boolean isEnabled() {
        return isHuawei() || isHonor();
    }

    public static boolean isFlavorA() {
        return "huawei".equals(BuildConfig.FLAVOR);
    }

    public static boolean isFlavorB() {
        return "vivo".equals(BuildConfig.FLAVOR);
    }

    /** Auto-renewing membership is sold through Huawei's in-app purchase only. */
    public static boolean isAutoVipEnabled() {
        return isEnabled();
    }
}
