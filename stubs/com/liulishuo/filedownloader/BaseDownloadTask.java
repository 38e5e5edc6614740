// Stand-in for liulishuo FileDownloader's BaseDownloadTask: one download of a URL to a path.
package com.liulishuo.filedownloader;

public interface BaseDownloadTask {
    BaseDownloadTask setPath(String path);

    BaseDownloadTask setListener(FileDownloadListener listener);

    /** Starts the download in the background and returns the task's id. */
    int start();
}
