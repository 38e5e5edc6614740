/*
 * Close handler for VipDialog. It stores true under the ConfigValues.eleventhValue key in the
 * "buy" preferences, then dismisses the dialog, which notifies its VipDialogListener.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.config.ConfigValues;

import com.obmeren.App;

public class VipClickListener implements View.OnClickListener {
    public final VipDialog dialog;

    public VipClickListener(VipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight afterwards already sees true.
        App.appContext.getSharedPreferences("buy", Context.MODE_PRIVATE)
                .edit().putBoolean(ConfigValues.eleventhValue, true)
                .apply();
        // Dismiss the dialog
        try {
            dialog.dismiss();
        } catch (Throwable ignored) {
        }
    }
}
