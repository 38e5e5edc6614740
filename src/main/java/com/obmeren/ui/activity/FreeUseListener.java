/*
 * Handles the two choices in the free-use dialog: buying VIP opens the VIP page, while a free use
 * starts the conversion and records the usage.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.util.EventTracker;

public class FreeUseListener implements ConvertFreeUseDialog.ChoiceCallback {
    public final ConvertResultCallback parent;
    public final String key;

    public FreeUseListener(ConvertResultCallback parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public void onBuyVip() {
        EventTracker.openVipPage(parent.activity, "pdf");
    }

    @Override
    public void onFreeUse() {
        // Marks the free use, starts the conversion, reports today's usage to the server and
        // counts one local use of this key.
        ScanState.hasCrop = true;
        parent.activity.startConvertFileImpl(parent.path);
        ApiService.reportTodayUsage();
        FreeUsePrefs.incrementUse(key);
    }
}
