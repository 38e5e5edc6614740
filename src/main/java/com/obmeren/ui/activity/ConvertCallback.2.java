/*
 * Receives the usage-limit reply for a non-VIP conversion and, on success, either offers
 * ConvertFreeUseDialog, whose FreeUseCallback reaches back through this object's activity and
 * path, or opens the VIP page; an unsuccessful reply does nothing.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.util.EventTracker;

public class ConvertCallback implements ApiService.ResultCallback {

    public final Pdf2OtherActivity activity;
    public final String path;

    public ConvertCallback(Pdf2OtherActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResultWithData(boolean success, Object data) {
        if (success) {
            // The data must be numeric text, or parseLong throws.
            long time = Long.parseLong(data.toString());
            if (time == 0 || FreeUsePrefs.canUseKey(activity.convertType)) {
                new ConvertFreeUseDialog(new FreeUseCallback(this))
                        .show(activity.getSupportFragmentManager(), "");
            } else {
                EventTracker.openVipPage(activity, "pdf");
            }
        }
    }
}
