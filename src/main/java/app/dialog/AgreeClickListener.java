/*
 * Click handler for the privacy dialog's agree button; the dialog is closed whether or not a
 * callback was supplied.
 */
package app.dialog;

import android.view.View;

import app.prefs.AppSettings;

public class AgreeClickListener implements View.OnClickListener {

    public final PrivacyDialog dialog;
    public AgreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            // Acceptance is stored before agree() runs, so the callback can already rely on it.
            AppSettings.acceptPrivacyPolicy();
            dialog.callback.agree();
        }
        // Errors while dismissing are ignored.
        try {
            dialog.dismiss();
        } catch (Throwable e) {
        }
    }

}
