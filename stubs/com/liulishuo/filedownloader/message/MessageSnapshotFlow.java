// Stand-in for liulishuo FileDownloader's MessageSnapshotFlow: the path of snapshots to task listeners; no listener here waits on it.
package com.liulishuo.filedownloader.message;

public class MessageSnapshotFlow {
    private static final MessageSnapshotFlow IMPL = new MessageSnapshotFlow();

    public static MessageSnapshotFlow getImpl() {
        return IMPL;
    }

    /** The stand-in's tasks call their listeners themselves, so a snapshot ends here. */
    public void inflow(MessageSnapshot snapshot) {
    }
}
