package app.util;

import app.config.BuildConfig;

/**
 * Answers for the distribution channel of this build (BuildConfig.FLAVOR): the Huawei store
 * channel has its own user terms and the default privacy page and sells through Huawei's in-app
 * purchase, where paying needs a signed-in user and new users are asked to sign in. No channel
 * gets the paid features for free.
 */
public class ChannelUtil {
    private static final String HUAWEI = "huawei";
    /** The Tencent store, where the app runs a promotion (an extra banner slide). */
    private static final String TENCENT = "yyb";

    public static String getChannel() {
        return BuildConfig.FLAVOR;
    }

    public static boolean isHuaweiChannel() {
        return HUAWEI.equals(getChannel());
    }

    public static boolean useDefaultPrivacyPolicy() {
        return isHuaweiChannel();
    }

    public static boolean isFreeChannel() {
        return false;
    }

    /** Free tries of photo counting are offered outside the Huawei store. */
    public static boolean isChannelAllowed() {
        return !isHuaweiChannel();
    }

    /** The membership agreement link is shown on the VIP pages of release channels. */
    public static boolean isShowVipUrl() {
        return BuildConfig.IS_RELEASE_CHANNEL || isHuaweiChannel();
    }

    /** Paying needs a signed-in user. */
    public static boolean isNeedLogin() {
        return isHuaweiChannel();
    }

    /** New users of the Huawei store are asked to sign in. */
    public static boolean isTargetChannel() {
        return isHuaweiChannel();
    }

    public static boolean isPromoChannel() {
        return TENCENT.equals(getChannel());
    }

    /** The report row (complaints about content) is shown on release channels. */
    public static boolean isReportEnabled() {
        return BuildConfig.IS_RELEASE_CHANNEL;
    }
}
