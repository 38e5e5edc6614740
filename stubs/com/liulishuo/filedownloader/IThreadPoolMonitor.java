// Stand-in for liulishuo FileDownloader's IThreadPoolMonitor: what the download pool knows of running tasks.
package com.liulishuo.filedownloader;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface IThreadPoolMonitor {
    boolean isDownloading(FileDownloadModel model);

    /** The id of another running task that writes to the same temp path, else 0. */
    int findRunningTaskIdBySameTempPath(String tempFilePath, int excludeId);
}
