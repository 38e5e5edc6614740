/*
 * Reads the package's firstInstallTime in epoch milliseconds, returning 0 when the lookup throws.
 */
package app.util;

import com.obmeren.App;

public class InstallTime {
    public static long getFirstInstallTime() {
        try {
            return App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0).firstInstallTime;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }
}
