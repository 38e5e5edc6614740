/*
 * Acts on the user's choice in ConvertFreeUseDialog, either resuming the held conversion for free
 * or logging a purchase event.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.prefs.ScanState;
import app.util.EventTracker;

/**
 * 免费使用对话框回调
 */
public class FreeUseDialogCallback implements ConvertFreeUseDialog.ChoiceCallback {
    private final FreeUseCheckCallback checkCallback;

    public FreeUseDialogCallback(FreeUseCheckCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    @Override
    public void onFreeUse() {
        // 免费使用
        ScanState.hasCrop = true;
        // convertType is read now, at tap time, both to start convertImpl and to count this free
        // use for that type afterwards.
        checkCallback.activity.convertImpl(checkCallback.filePath);
        ApiService.reportFreeUse();
        FreeUsePrefs.incrementUse(checkCallback.activity.convertType);
    }

    @Override
    public void onBuyVip() {
        // 购买VIP
        EventTracker.openVipPage(checkCallback.activity, "pdf");
    }
}
