/*
 * Shows and hides the soft keyboard through InputMethodManager, with showing deferred by 500 ms on
 * a shared static handler.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obmeren.App;

public class KeyboardUtils {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first loads this
     * class, and it throws if that thread has none.
     */
    private static Handler mainHandler = new Handler();

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view in the activity
     * has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void showKeyboard(EditText editText) {
        // After 500 ms, focuses editText and requests the keyboard with SHOW_IMPLICIT; the
        // runnable keeps a reference to editText until then.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) App.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        },500);
    }
}
