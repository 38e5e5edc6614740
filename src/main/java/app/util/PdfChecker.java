/*
 * Treats a path as a PDF only when FileTypeDetector reports the type pdf in any letter case; a
 * null type, a missing file or any error gives false.
 */
package app.util;

import com.obmeren.App;

import java.io.File;

public class PdfChecker {
    public static boolean isPdfFile(String absolutePath) {
        try {
            String type = FileTypeDetector.getInstance(App.context).detectType(new File(absolutePath));
            if (type.equalsIgnoreCase("pdf")) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }
}
