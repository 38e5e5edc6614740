// Stand-in for liulishuo FileDownloader's DownloadTask: fetches the URL with OkHttp (through the app's host setting) into the path.
package com.liulishuo.filedownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.HostSetting;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements BaseDownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(new HostSetting()).build();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private FileDownloadListener listener;

    DownloadTask(String url) {
        this.url = url;
    }

    @Override
    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int start() {
        EXECUTOR.execute(this::run);
        // The id is the String hash of url and path joined, not the id the library would assign.
        return (url + path).hashCode();
    }

    /** A reply other than 2xx, or any failure to read or write, ends in error and leaves no file. */
    private void run() {
        File file = new File(path);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            int total = (int) body.contentLength();
            post(() -> listener.pending(this, 0, total));
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            int soFar = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                // Writes straight to the target and posts progress after every buffer read, with
                // no resume; the library downloads to a temp file and throttles progress calls.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    int done = soFar;
                    post(() -> listener.progress(this, done, total));
                }
            }
            post(() -> listener.completed(this));
        } catch (Exception e) {
            file.delete();
            post(() -> listener.error(this, e));
        }
    }

    private void post(Runnable event) {
        if (listener != null) {
            main.post(event);
        }
    }
}
