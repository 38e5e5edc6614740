/*
 * Writes info-level logcat messages under the single tag protoConstants.log_tag, splitting long
 * messages so that each Log.i call carries at most 3072 characters.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.obmeren.bean.protoConstants;

public class ScanLog {
    public static final boolean DEBUG = false;

    public static void info(String msg) {
        logChunked(protoConstants.log_tag, msg);
    }
    /**
     * The tag argument becomes a prefix of the message, not the logcat tag.
     */
    public static void logWithTag(String tag,String msg) {
        logChunked(protoConstants.log_tag, tag+" "+msg);
    }
    private static void logChunked(String tag, String message) {
        // Nothing is logged when the tag or the message is null or empty.
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(message)) return;
        final int chunkSize = 3 * 1024;
        if (message.length() <= chunkSize) {
            Log.i(tag, message);
            return;
        }
        String msg = message;
        // Each pass logs the first 3072 characters and drops them from the front of msg.
        // Whatever remains after the loop, 3072 characters or fewer, is logged last.
        while (msg.length() > chunkSize) {
            String chunk = msg.substring(0, chunkSize);
            msg = msg.substring(chunkSize);
            Log.i(tag, chunk);
        }
        Log.i(tag, msg);
    }
}
