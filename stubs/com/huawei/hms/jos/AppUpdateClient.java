// Stand-in for HMS JOS's AppUpdateClient (Huawei AppGallery update check): there is never an update.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** Answers with update info that holds no newer version. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        callback.onUpdateInfo(new Intent());
    }
}
