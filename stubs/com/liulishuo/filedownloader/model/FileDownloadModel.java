// Stand-in for liulishuo FileDownloader's FileDownloadModel: a task's stored progress.
package com.liulishuo.filedownloader.model;

public class FileDownloadModel {
    private long soFar;
    private long total;

    public long getSoFar() {
        return soFar;
    }

    public long getTotal() {
        return total;
    }
}
