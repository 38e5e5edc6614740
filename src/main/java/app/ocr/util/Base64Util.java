// Base64 (standard alphabet, no line breaks) of the picture bytes the OCR requests send.
package app.ocr.util;

import android.util.Base64;

public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
