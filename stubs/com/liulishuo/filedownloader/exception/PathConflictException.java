// Stand-in for liulishuo FileDownloader's PathConflictException: another task already downloads to the path.
package com.liulishuo.filedownloader.exception;

public class PathConflictException extends IllegalAccessException {
    public PathConflictException(int anotherSameTempPathTaskId, String conflictPath, String targetPath) {
        super("task " + anotherSameTempPathTaskId + " already downloads to " + conflictPath
                + " (target " + targetPath + ")");
    }
}
