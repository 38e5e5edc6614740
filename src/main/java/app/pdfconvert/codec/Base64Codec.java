// Standard Base64 without line breaks.
package app.pdfconvert.codec;

import android.util.Base64;

public class Base64Codec implements Codec {
    @Override
    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
