package app.dialog;

import android.view.View;

import app.storage.AppUtils;

public class ConfirmClickListener implements View.OnClickListener {
    public final FileOptionsDialog dialog;

    public ConfirmClickListener(FileOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismiss the dialog
        try {
            dialog.dismiss();
        } catch (Throwable ignored) {
        }
        // Runs even if the dismiss failed, using the path captured when the dialog was built.
        AppUtils.handleFile(dialog.filePath);
    }
}
