/*
 * Downloads one file to a destination path with the Downloader library, allowing one download at a
 * time through the static isDownloading flag. The listener sets the flag while data arrives and
 * clears it on completion or error, before calling the callback.
 */
package app.util;

import com.obmeren.App;

import e.r.a.DownloadListener;
import e.r.a.DownloadTask;
import e.r.a.Downloader;

import java.io.File;

public class FileDownloader {
    /**
     * Shared by every caller; while it is true, download returns at once and never calls the
     * callback.
     */
    public static boolean isDownloading = false;

    public static void download(final String destPath, String src, DownloadCallback callback) {
        if (isDownloading) {
            return;
        }

        // 如果目标文件存在，删除它
        File destFile = new File(destPath);
        if (destFile.exists()) {
            destFile.delete();
        }

        // init runs on every call with the application context, before getInstance builds the
        // request.
        Downloader.init(App.context);
        Downloader.getInstance()
                .url(src)
                .path(destPath)
                .enqueue(new DownloadListener() {

                    @Override
                    public void onStart(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
                        isDownloading = true;
                    }

                    @Override
                    public void onProgress(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
                        isDownloading = true;
                    }

                    @Override
                    public void onPause(DownloadTask downloadTask, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void onCompleted(DownloadTask downloadTask) {
                        // Cleared before onSuccess, so the callback itself can start another
                        // download.
                        isDownloading = false;
                        callback.onSuccess();
                    }

                    @Override
                    public void onCancel(DownloadTask downloadTask) {

                    }

                    @Override
                    public void onError(DownloadTask downloadTask, Throwable e) {
                        isDownloading = false;
                        callback.fail();
                    }
                })
                .start();
    }

    public interface DownloadCallback {
        void onSuccess();
        void fail();
    }
}
