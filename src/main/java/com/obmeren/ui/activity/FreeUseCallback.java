/*
 * Handles the free-use dialog choice for a pending conversion, reaching the activity and source
 * path through the ConvertCallback it wraps.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.util.EventTracker;

public class FreeUseCallback implements ConvertFreeUseDialog.ChoiceCallback {

    public final ConvertCallback convertCallback;

    public FreeUseCallback(ConvertCallback convertCallback) {
        this.convertCallback = convertCallback;
    }

    @Override
    public void onBuyVip() {
        EventTracker.openVipPage(
                convertCallback.pdf2OtherActivity, "pdf");
    }

    @Override
    public void onFreeUse() {
        // A free use runs convertImpl with the stored path, then reports the day's usage and
        // increments the per-type count keyed by convertType; buying VIP only opens the VIP page.
        ScanState.hasCrop = true;
        convertCallback.pdf2OtherActivity.convertImpl(
                convertCallback.path
        );
        ApiService.reportTodayUsage();
        FreeUsePrefs.incrementUse(
                convertCallback.pdf2OtherActivity.convertType
        );
    }
}
