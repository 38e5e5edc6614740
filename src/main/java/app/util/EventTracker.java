package app.util;

import android.content.Context;

import com.obmeren.App;
import com.obmeren.ui.activity.VipActivity;
import com.obmeren.ui.activity.VipActivity3;

import app.iap.IapHelper;
import app.prefs.UserSettings;

/**
 * The paywall: sends a user who is not a member to the VIP page, tagged with the feature (source)
 * that asked for it. Where the products can be paid through Huawei's in-app purchase, the page that
 * offers it (VipActivity3, first offer VipFirstActivity2) is used, else VipActivity (VipFirstActivity).
 */
public class EventTracker {
    public static void openVipPage(Context context, String source) {
        if (UserSettings.isVip()) {
            return;
        }
        Context from = context != null ? context : App.context;
        if (shouldShowVipFirst()) {
            VipActivity3.Companion.start(from, source);
        } else {
            VipActivity.Companion.start(from, source);
        }
    }

    public static boolean shouldShowVipFirst() {
        return IapHelper.hasHuaweiPayMethod();
    }
}
