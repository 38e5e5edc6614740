/*
 * Runs a task through ThreadUtil.execute that records its thread and shows a toast. The test then
 * checks that the toast appeared and that the task did not run on the main thread.
 */
package app.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.util2.ThreadUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Work handed to the background runner leaves the main thread, and its toast comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundRunnerTest {
    @Test
    public void workRunsInTheBackgroundAndItsToastShowsOnTheMainThread() throws Exception {
        AtomicReference<Thread> worker = new AtomicReference<>();
        ThreadUtil.execute(() -> {
            worker.set(Thread.currentThread());
            ToastUtils.show("done");
        });
        // Polls up to 200 times at 10 ms, about 2 seconds, idling the main looper so the toast
        // posted to it gets shown.
        for (int i = 0; i < 200 && !ShadowToast.showedToast("done"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ShadowToast.showedToast("done"));
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
    }
}
