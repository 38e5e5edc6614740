package app.dialog;

import android.view.View;

import app.config.ConfigValues;
import app.storage.AppUtils;

public class AgreeClickListener implements View.OnClickListener {

    public final PrivacyDialog dialog;
    public AgreeClickListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            AppUtils.getPreferences().edit().putBoolean(ConfigValues.KEY_PRIVACY_AGREED, true).apply();
            dialog.callback.agree();
        }
        // Errors while dismissing are ignored.
        try {
            dialog.dismiss();
        } catch (Throwable e) {
        }
    }

}
