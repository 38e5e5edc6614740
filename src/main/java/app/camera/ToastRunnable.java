/*
 * Shows the stored message as a short toast (duration 0 is Toast.LENGTH_SHORT) in the stored
 * activity. It is meant to be passed to runOnUiThread.
 */
package app.camera;

import android.app.Activity;
import android.widget.Toast;

public class ToastRunnable implements Runnable {
    public final String message;
    public final Activity activity;

    public ToastRunnable(CameraFragment CameraFragmentInstance, Activity activity2, String str) {
        this.activity = activity2;
        this.message = str;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, 0).show();
    }
}
