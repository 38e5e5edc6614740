/*
 * Click handler for the delete option of FileOptionsDialog that deletes the file at filePath and
 * shows a toast with the result.
 */
package app.dialog;

import android.view.View;

import app.util.ToastUtils;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final FileOptionsDialog dialog;

    public DeleteClickListener(FileOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // File.delete reports failure by returning false rather than throwing; on failure the
        // dialog stays open, and on success dismissing it also fires the dialog's
        // FileOptionsListener.
        if (new File(dialog.filePath).delete()) {
            ToastUtils.show("删除成功");
            // Dismiss the dialog
            try {
                dialog.dismiss();
            } catch (Throwable ignored) {
            }
        } else ToastUtils.show("删除失败");
    }
}
