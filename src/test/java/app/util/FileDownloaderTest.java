/*
 * Points the app.server.url property at LocalServer for each test, then downloads through
 * FileDownloader and records each outcome its callback reports. A served PNG yields ok and a file
 * that decodes. A missing one yields fail and removes the destination. isDownloading is false
 * after both.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;

import com.obmeren.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.server.LocalServer;

/** Downloads go to the server the host setting names; a missing file ends in fail and leaves nothing. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private LocalServer server;
    private final List<String> results = new ArrayList<>();

    @Before
    public void startServer() {
        server = LocalServer.start();
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server.url");
        server.stop();
    }

    private void download(File dest, String url) throws InterruptedException {
        // Cleared first, so each download's outcome is checked on its own.
        results.clear();
        FileDownloader.download(dest.getPath(), url, new FileDownloader.DownloadCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void fail() {
                results.add("fail");
            }
        });
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper so the callback
        // can run.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void downloadsTheFileAndReportsAMissingOne() throws Exception {
        File dest = new File(App.context.getCacheDir(), "sample.png");
        download(dest, "https://cdn.example/samples/count/1.png");
        assertEquals(List.of("ok"), results);
        // The served sample decodes as an image 600 pixels wide.
        assertEquals(600, BitmapFactory.decodeFile(dest.getPath()).getWidth());
        assertFalse(FileDownloader.isDownloading);

        // This uses the same destination as the successful download, so the exists check also
        // shows that the earlier file is gone.
        download(dest, "https://cdn.example/files/none/missing.png");
        assertEquals(List.of("fail"), results);
        assertFalse(dest.exists());
        assertFalse(FileDownloader.isDownloading);
    }
}
