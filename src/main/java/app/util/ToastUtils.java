package app.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obmeren.App;

/**
 * Shows a short toast from any thread: a call off the main thread is posted to it.
 */
public class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> show(text));
        }
    }
}
