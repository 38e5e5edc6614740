/*
 * Click handler for the confirm option of FileOptionsDialog: it closes the dialog, swallowing any
 * failure, then passes the dialog's filePath to FileOpenUtil.openFile, so the open step runs even
 * if dismissing failed.
 */
package app.dialog;

import android.view.View;

import app.util.FileOpenUtil;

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
        FileOpenUtil.openFile(dialog.filePath);
    }
}
