// Stand-in for liulishuo FileDownloader's FileDownloadExecutors: names the download pool's threads.
package com.liulishuo.filedownloader.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class FileDownloadExecutors {
    /** Threads named prefix-1, prefix-2, ..., not daemons. */
    public static class FileDownloadThreadFactory implements ThreadFactory {
        private final String prefix;
        private final AtomicInteger count = new AtomicInteger();

        public FileDownloadThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, prefix + "-" + count.incrementAndGet());
        }
    }
}
