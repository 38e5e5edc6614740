/*
 * Vibrates the device once for 30 ms through the Vibrator service obtained from App.context.
 */
package app.util;

import android.content.Context;
import android.os.Vibrator;

import com.obmeren.App;

public class VibrationHelper {
    public static void vibrate2() {
        Vibrator vibrator = (Vibrator) App.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
    }
}
