/*
 * Handles the server's free-count reply for one conversion, holding the activity and source path
 * so a later dialog choice can resume it.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.util.EventTracker;

/**
 * 免费使用检查回调
 */
public class FreeUseCheckCallback implements ApiService.ResultCallback {
    public final Pdf2OtherFromAppActivity activity;
    public final String filePath;

    public FreeUseCheckCallback(Pdf2OtherFromAppActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onResultWithData(boolean success, Object data) {
        if (success) {
            // A zero count, or FreeUsePrefs allowing the current type, offers the free-use dialog;
            // data must parse as a long, and a failed query does nothing.
            boolean canUse = Long.parseLong(data.toString()) == 0 || FreeUsePrefs.canUseKey(activity.convertType);
            if (canUse) {
                new ConvertFreeUseDialog(new FreeUseDialogCallback(this)).show(activity.getSupportFragmentManager(), "");
            } else {
                EventTracker.openVipPage(activity, "pdf");
            }
        }
    }
}
