/*
 * Click handler for the rename option of FileOptionsDialog. It opens a NameInputDialog prefilled
 * with the file name minus its extension and, on confirm, moves the file to the new name in the
 * same folder, keeping the old extension.
 */
package app.dialog;

import org.apache.commons.io.FileUtils;
import android.view.View;

import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;

public class RenameClickListener implements View.OnClickListener {
    public final FileOptionsDialog dialog;

    public RenameClickListener(FileOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The extension and the prefill both split at the last dot: "report.final.pdf" gives
        // ".pdf" and "report.final". A name with no dot makes lastIndexOf return -1, and then
        // substring throws.
        String extension = dialog.filePath.substring(dialog.filePath.lastIndexOf("."));
        new NameInputDialog(dialog.fileName.substring(0, dialog.fileName.lastIndexOf(".")), new NameInputDialog.InputCallback() {
            @Override
            public void onConfirm(String name) {
                File filter = new File(dialog.filePath);
                String folderPath = dialog.filePath.substring(0, dialog.filePath.lastIndexOf(File.separator));
                File target = new File(new StringBuilder().append(folderPath).append(File.separator).append(name).append(extension).toString());
                try {
                    // moveFile throws an IOException when, for example, the target already exists.
                    // In that case the options dialog stays open after the toast; otherwise it is
                    // dismissed.
                    FileUtils.moveFile(filter, target);
                } catch (IOException e) {
                    ToastUtils.show("重命名失败");
                    return;
                }
                // Dismiss the dialog
                try {
                    dialog.dismiss();
                } catch (Throwable ignored) {
                }
            }
        }).showDialog(dialog.getParentFragmentManager(), "");
    }
}
