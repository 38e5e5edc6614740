/*
 * Carries a pending conversion's path and type key through the non-VIP usage check, then offers a
 * free conversion or opens the VIP page tagged "pdf". It serves MainActivity (an office file
 * opened from another app, answered by ConvertFreeUseListener) and Pdf2OtherActivity (key
 * convertType, answered by FreeUseCallback).
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.base.BaseActivity;
import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.util.EventTracker;

public class ConvertCallback implements ApiService.ResultCallback {
    public final String type;
    public final MainActivity activity;
    public final String path;
    public final Pdf2OtherActivity pdf2OtherActivity;

    public ConvertCallback(MainActivity activity, String type, String path) {
        this.activity = activity;
        this.type = type;
        this.path = path;
        this.pdf2OtherActivity = null;
    }

    public ConvertCallback(Pdf2OtherActivity activity, String path) {
        this.activity = null;
        this.type = activity.convertType;
        this.path = path;
        this.pdf2OtherActivity = activity;
    }

    /**
     * Does nothing when the check fails. A result of 0, or a remaining free use under this.type
     * such as "type_doc", shows the free-use dialog. parseLong throws if the data is not numeric.
     */
    @Override
    public void onResultWithData(boolean success, Object data) {
        if (success) {
            BaseActivity host = activity != null ? activity : pdf2OtherActivity;
            boolean hasTimes = Long.parseLong(data.toString()) == 0 || FreeUsePrefs.canUseKey(this.type);
            if (hasTimes) {
                ConvertFreeUseDialog.ChoiceCallback choice = activity != null ? new ConvertFreeUseListener(this) : new FreeUseCallback(this);
                new ConvertFreeUseDialog(choice).show(host.getSupportFragmentManager(), "");
            } else {
                EventTracker.openVipPage(host, "pdf");
            }
        }
    }
}
