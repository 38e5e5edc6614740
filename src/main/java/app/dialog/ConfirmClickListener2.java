/*
 * Confirm handler for the name dialog: passes the trimmed, non-empty name to the dialog's callback
 * and then closes the dialog.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtils;

public class ConfirmClickListener2 implements View.OnClickListener {

    public final NameInputDialog dialog;

    public ConfirmClickListener2(NameInputDialog nameInputDialog) {
        this.dialog = nameInputDialog;
    }

    @Override
    public void onClick(View view) {
        String trimmedText = dialog.nameInput.getText().toString().trim();
        // Whitespace-only input trims to empty, shows a prompt and keeps the dialog open.
        if (TextUtils.isEmpty(trimmedText)) {
            ToastUtils.show("请输入名称");
            return;
        }
        dialog.callback.onConfirm(trimmedText);
        // Errors while dismissing are ignored.
        try {
            dialog.dismiss();
        } catch (Throwable e) {
        }
    }

}
