/*
 * Shows a short snackbar on an activity through one shared instance that holds no state.
 */
package common.ruler.util;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of an AR screen.
 */
public class SnackBarUtils {
    private static final SnackBarUtils INSTANCE = new SnackBarUtils();

    public static SnackBarUtils getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String text) {
        // The activity's content root is the view Snackbar starts from when it looks for a parent.
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }
}
