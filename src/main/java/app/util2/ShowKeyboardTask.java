/*
 * A Runnable that focuses the given EditText and then asks the input method manager to show the
 * soft keyboard for it. Because it is a Runnable it can be posted to a Handler, so it runs once
 * the view can take focus.
 */
package app.util2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obmeren.App;

public final class ShowKeyboardTask implements Runnable {

    public final EditText editText;

    public ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        // Focus is requested first, because the input method only shows the keyboard for the view
        // that currently has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) App.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
