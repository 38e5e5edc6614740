/*
 * Hears how a table recognition's export ended (RecognizeTask hands one to ExcelWriteCallback);
 * it does nothing unless a caller overrides it.
 */
package app.net;

public class ResultCallback {

    public void onResult(boolean success, String filePath) {
    }
}
