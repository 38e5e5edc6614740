/*
 * Answers the conversion free-use dialog: it either opens the VIP page tagged "pdf" or converts
 * using the path and type saved in the callback.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.util.EventTracker;

public class ConvertFreeUseListener implements ConvertFreeUseDialog.ChoiceCallback {
    public final ConvertCallback callback;

    public ConvertFreeUseListener(ConvertCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBuyVip() {
        EventTracker.openVipPage(this.callback.activity, "pdf");
    }

    /**
     * The conversion starts before usage is reported and one use is counted under the same type
     * key that canUseKey checked.
     */
    @Override
    public void onFreeUse() {
        ScanState.hasCrop = true;
        this.callback.activity.startConvertFileImpl(this.callback.path, this.callback.type);
        ApiService.reportTodayUsage();
        FreeUsePrefs.incrementUse(this.callback.type);
    }
}
