/*
 * Downloads one file to a destination path with the FileDownloader library, allowing one download at a
 * time through the static isDownloading flag. The listener sets the flag while data arrives and
 * clears it on completion or error, before calling the callback.
 */
package app.util;

import com.obmeren.App;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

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
        isDownloading = true;

        // 如果目标文件存在，删除它
        File destFile = new File(destPath);
        if (destFile.exists()) {
            destFile.delete();
        }

        // setup runs on every call with the application context, before getImpl builds the
        // request.
        com.liulishuo.filedownloader.FileDownloader.setup(App.context);
        com.liulishuo.filedownloader.FileDownloader.getImpl()
                .create(src)
                .setPath(destPath)
                .setListener(new FileDownloadListener() {

                    @Override
                    public void pending(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                        isDownloading = true;
                    }

                    @Override
                    public void progress(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {
                        isDownloading = true;
                    }

                    @Override
                    public void paused(BaseDownloadTask downloadTask, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void completed(BaseDownloadTask downloadTask) {
                        // Cleared before onSuccess, so the callback itself can start another
                        // download.
                        isDownloading = false;
                        callback.onSuccess();
                    }

                    @Override
                    public void warn(BaseDownloadTask downloadTask) {

                    }

                    @Override
                    public void error(BaseDownloadTask downloadTask, Throwable e) {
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
