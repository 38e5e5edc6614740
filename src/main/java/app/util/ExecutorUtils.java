/*
 * Runs submitted tasks one at a time, in submission order, on one background thread that nothing
 * here shuts down.
 */
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    private static Executor executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
