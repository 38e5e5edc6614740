/*
 * Disagree handler for the privacy dialog: shows a notice only when a callback is set, and never
 * closes the dialog or records anything.
 */
package app.dialog;

import android.view.View;

import app.util.ToastUtils;

public class DisagreeClickListener implements View.OnClickListener {

    public final PrivacyDialog dialog;
    public DisagreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            ToastUtils.show("同意后才能使用");
        }
    }

}
