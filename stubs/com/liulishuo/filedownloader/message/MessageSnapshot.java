// Stand-in for liulishuo FileDownloader's MessageSnapshot: a task's state as reported to its listener.
package com.liulishuo.filedownloader.message;

public abstract class MessageSnapshot {
    public final int id;

    MessageSnapshot(int id) {
        this.id = id;
    }
}
