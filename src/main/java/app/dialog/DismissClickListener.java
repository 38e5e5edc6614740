/*
 * Click handler for the cancel button of FileOptionsDialog: it only dismisses the dialog, which
 * then notifies its FileOptionsListener, and it ignores any failure to dismiss.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FileOptionsDialog dialog;

    public DismissClickListener(FileOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismiss the dialog
        try {
            dialog.dismiss();
        } catch (Throwable ignored) {
        }
    }
}
