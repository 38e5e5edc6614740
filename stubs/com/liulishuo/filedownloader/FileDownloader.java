// Stand-in for liulishuo FileDownloader's entry point: makes download tasks that fetch with OkHttp.
package com.liulishuo.filedownloader;

import android.content.Context;

public class FileDownloader {
    private static final FileDownloader IMPL = new FileDownloader();

    /** Nothing to set up: tasks need no service or database here. */
    public static void setup(Context context) {
    }

    public static FileDownloader getImpl() {
        return IMPL;
    }

    public BaseDownloadTask create(String url) {
        return new DownloadTask(url);
    }
}
