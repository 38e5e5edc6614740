// Stand-in for liulishuo FileDownloader's SmallMessageSnapshot: snapshots whose byte counts are ints.
package com.liulishuo.filedownloader.message;

/**
 * Keeps only the task id: the byte counts, reuse flag and throwable given to each constructor are
 * dropped, though the library's snapshots keep them.
 */
public abstract class SmallMessageSnapshot extends MessageSnapshot {
    SmallMessageSnapshot(int id) {
        super(id);
    }

    public static class ErrorMessageSnapshot extends SmallMessageSnapshot {
        public ErrorMessageSnapshot(int id, int soFarBytes, Throwable throwable) {
            super(id);
        }
    }

    public static class CompletedSnapshot extends SmallMessageSnapshot {
        public CompletedSnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id);
        }
    }

    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, int totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }

    public static class WarnMessageSnapshot extends SmallMessageSnapshot {
        public WarnMessageSnapshot(int id, int soFarBytes, int totalBytes) {
            super(id);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, int soFarBytes, int totalBytes) {
            super(id, soFarBytes, totalBytes);
        }
    }
}
