/*
 * Cancel handler for the name dialog: closes it without calling the callback, so the typed name is
 * discarded.
 */
package app.dialog;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {

    public final NameInputDialog dialog;

    public DismissClickListener2(NameInputDialog nameInputDialog) {
        this.dialog = nameInputDialog;
    }

    @Override
    public void onClick(View view) {
        // Errors while dismissing are ignored.
        try {
            dialog.dismiss();
        } catch (Throwable e) {
        }
    }

}
