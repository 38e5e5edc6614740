/*
 * Stored counter of the older recognition screens (CommonUtils adds one for each recognition it
 * reports as successful), and the Excel export of their table recognition.
 */
package app.storage;

import app.net.ExcelWriteCallback;
import app.net.HostSetting;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    public static int getSuccessCount() {
        return StorageUtil.prefs().getInt("successCount", 0);
    }

    public static void setSuccessCount(int count) {
        StorageUtil.prefs().edit().putInt("successCount", count).apply();
    }

    /**
     * Downloads the Excel file of a table recognition (its result_data is the file's address) to
     * path, then hands the outcome to callback.
     */
    public static void exportExcel(String path, String url, ExcelWriteCallback callback) {
        boolean written;
        try (InputStream in = HostSetting.open(url).getInputStream()) {
            FileUtils.copyInputStreamToFile(in, new File(path));
            written = true;
        } catch (IOException e) {
            written = false;
        }
        callback.onWritten(written);
    }
}
