/*
 * Ends a table recognition once AppUtils.exportExcel has written its Excel file: on success the
 * file's path becomes the shared result (type 2) and the success broadcast goes out, otherwise the
 * failure broadcast; then the caller's callback hears the outcome.
 */
package app.net;

import app.util.CommonUtils;

public class ExcelWriteCallback {
    public final String folderName;
    public final ResultCallback callback;
    public final String filePath;

    public ExcelWriteCallback(String folderName, ResultCallback callback, String filePath) {
        this.folderName = folderName;
        this.callback = callback;
        this.filePath = filePath;
    }

    public void onWritten(boolean success) {
        if (success) {
            CommonUtils.resultType = 2;
            CommonUtils.recognizedText = filePath;
            CommonUtils.sendSuccessBroadcast();
        } else {
            CommonUtils.sendFailureBroadcast();
        }
        callback.onResult(success, filePath);
    }
}
