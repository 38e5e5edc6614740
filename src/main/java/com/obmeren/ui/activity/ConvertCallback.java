/*
 * Carries a pending conversion's path and type key through the non-VIP login check, then offers a
 * free conversion or opens the VIP page tagged "pdf".
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.util.EventTracker;

public class ConvertCallback implements ApiService.ResultCallback {
    public final String type;
    public final MainActivity activity;
    public final String path;

    public ConvertCallback(MainActivity activity, String type, String path) {
        this.activity = activity;
        this.type = type;
        this.path = path;
    }

    /**
     * Does nothing when the check fails. A result of 0, or a remaining free use under this.type
     * such as "type_doc", shows the free-use dialog. parseLong throws if the data is not numeric.
     */
    @Override
    public void onResultWithData(boolean success, Object data) {
        if (success) {
            boolean hasTimes = Long.parseLong(data.toString()) == 0 || FreeUsePrefs.canUseKey(this.type);
            if (hasTimes) {
                new ConvertFreeUseDialog(new ConvertFreeUseListener(this)).show(this.activity.getSupportFragmentManager(), "");
            } else {
                EventTracker.openVipPage(this.activity, "pdf");
            }
        }
    }
}
