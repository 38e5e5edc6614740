// Stand-in for HMS IAP's Iap: hands out the billing client, which answers unpaid.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
