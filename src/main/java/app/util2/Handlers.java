/*
 * A single shared Handler, bound to the Looper of whichever thread first loads this class.
 */
package app.util2;

import android.os.Handler;

public class Handlers {
    public static Handler mainHandler = new Handler();
}
