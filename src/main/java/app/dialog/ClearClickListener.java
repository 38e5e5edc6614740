/*
 * Empties the name field of its NameInputDialog when clicked, leaving the dialog open.
 */
package app.dialog;

import android.view.View;

public class ClearClickListener implements View.OnClickListener {

    public final NameInputDialog dialog;

    public ClearClickListener(NameInputDialog nameInputDialog) {
        this.dialog = nameInputDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.nameInput.setText("");
    }

}
