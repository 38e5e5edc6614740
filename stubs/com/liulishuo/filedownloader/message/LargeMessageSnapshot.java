// Stand-in for liulishuo FileDownloader's LargeMessageSnapshot: snapshots whose byte counts are longs.
package com.liulishuo.filedownloader.message;

public abstract class LargeMessageSnapshot extends MessageSnapshot {
    LargeMessageSnapshot(int id) {
        super(id);
    }

    public static class ErrorMessageSnapshot extends LargeMessageSnapshot {
        /**
         * The byte count and throwable are dropped here; the library's snapshot keeps them for its
         * getters.
         */
        public ErrorMessageSnapshot(int id, long soFarBytes, Throwable throwable) {
            super(id);
        }
    }

    public static class CompletedSnapshot extends LargeMessageSnapshot {
        public CompletedSnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id);
        }
    }

    public static class CompletedFlowDirectlySnapshot extends CompletedSnapshot {
        public CompletedFlowDirectlySnapshot(int id, boolean reusedDownloadedFile, long totalBytes) {
            super(id, reusedDownloadedFile, totalBytes);
        }
    }

    public static class WarnMessageSnapshot extends LargeMessageSnapshot {
        public WarnMessageSnapshot(int id, long soFarBytes, long totalBytes) {
            super(id);
        }
    }

    public static class WarnFlowDirectlySnapshot extends WarnMessageSnapshot {
        public WarnFlowDirectlySnapshot(int id, long soFarBytes, long totalBytes) {
            super(id, soFarBytes, totalBytes);
        }
    }
}
