/*
 * Receives the free-use count for one file and chooses between the VIP page and the free-use
 * dialog. It works out the usage key from the file's extension and hands both that key and itself
 * to FreeUseListener.
 */
package com.obmeren.ui.activity;

import com.obmeren.ui.dialog.ConvertFreeUseDialog;

import app.api.ApiService;
import app.prefs.FreeUsePrefs;
import app.util.EventTracker;

import java.io.File;

public class ConvertResultCallback implements ApiService.ResultCallback {
    public final Other2PdfActivity activity;
    public final String path;

    public ConvertResultCallback(Other2PdfActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResultWithData(boolean success, Object data) {
        if (!success) {
            return;
        }
        // Expects the response data to be a decimal count; it is parsed only after a successful
        // call.
        long count = Long.parseLong(data.toString());

        boolean zeroCount = count == 0L;

        String fileName = new File(path).getName();
        String key = "pic2pdf";
        // Files that are not doc, xls or ppt keep the "pic2pdf" key.
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            key = "docx2pdf";
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            key = "xlsx2pdf";
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            key = "pptx2pdf";
        }

        // A count of 0 always shows the dialog; with a count of 3 and FreeUsePrefs refusing the
        // key, the VIP page opens instead.
        if (!zeroCount && !FreeUsePrefs.canUseKey(key)) {
            EventTracker.openVipPage(activity, "pdf");
        } else {
            new ConvertFreeUseDialog(new FreeUseListener(this, key)).show(activity.getSupportFragmentManager(), "");
        }
    }
}
