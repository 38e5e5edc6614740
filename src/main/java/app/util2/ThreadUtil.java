/*
 * A shared thread pool sized from the processor count, plus an execute helper that sends work to
 * the pool only when it is called from the main thread.
 */
package app.util2;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtil {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Processor count minus one, clamped to 2 through 4: one CPU gives 2, four give 3, and eight
     * or more give 4.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Eight processors give 17 threads at most.
     */
    public static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadPool #" + threadNumber.getAndIncrement());
        }
    };
    /**
     * Holds up to 128 waiting tasks. Threads beyond the core size are only added once the queue is
     * full.
     */
    public static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);
    /**
     * Idle non-core threads stop after 30 seconds. When the queue and all threads are full,
     * DiscardOldestPolicy silently drops the oldest queued task to make room for the new one.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY, new ThreadPoolExecutor.DiscardOldestPolicy());

    // Runs on the pool when called from the main thread, otherwise inline.
    public static void execute(Runnable runnable) {
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            executor.execute(runnable);
        } else {
            // Off the main thread the task runs synchronously on the caller's thread, so the
            // caller waits for it and sees any exception it throws.
            runnable.run();
        }
    }
}
