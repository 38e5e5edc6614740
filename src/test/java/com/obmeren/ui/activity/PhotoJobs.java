package com.obmeren.ui.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.util2.ThreadUtil;
import standin.server.LocalServer;

/** What the photo job tests share: the stand-in server as a rule, a drawn photo, waiting, dialogs. */
class PhotoJobs extends ExternalResource {
    LocalServer server;

    @Override
    protected void before() {
        // An installed app is signed; the requests carry the signature's digest.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
    }

    @Override
    protected void after() {
        // Work the test left on the app's pool ends here, not later in the next test's folders.
        for (int i = 0; i < 600 && ThreadUtil.executor.getActiveCount() + ThreadUtil.executor.getQueue().size() > 0; i++) {
            LockSupport.parkNanos(50_000_000L);
        }
        System.clearProperty("app.server.url");
        server.stop();
    }

    /** A light grey backdrop with a dark figure in the middle (head, and shoulders that reach the foot), as a JPEG. */
    static File photo(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(220, 220, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 40, 30));
        canvas.drawCircle(width / 2f, height * 0.35f, width * 0.18f, paint);
        canvas.drawRect(width * 0.1f, height * 0.55f, width * 0.9f, height, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Runs the main looper until done holds (background work posts back to it), at most 60 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** The dialog of that class the activity shows, null when none. */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }
}
