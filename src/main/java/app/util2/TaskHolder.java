/*
 * Wraps one CaptureTask in a HolderBase subclass, fixed at construction.
 */
package app.util2;

import app.base.HolderBase;

public final class TaskHolder extends HolderBase {

    public final CaptureTask task;

    public TaskHolder(CaptureTask task) {
        this.task = task;
    }
}
