/*
 * Stream helpers: closing without errors, and copying an InputStream into a file path.
 */
package app.util;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;

public class StreamUtils {
    /**
     * Swallows every Throwable, including the NullPointerException from a null argument.
     */
    public static void closeQuietly(Closeable inputStream) {
        try {
            inputStream.close();
        } catch (Throwable e) {
        }
    }

    /**
     * Copies in 1024-byte chunks, flushes after each chunk, and overwrites any existing file at
     * originPath. On success both streams are closed, including the caller's input; any exception
     * returns false.
     */
    public static boolean copyToFile(InputStream inputStream,
                                     String originPath) {
        BufferedOutputStream out = null;
        try {
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            out = new BufferedOutputStream(new FileOutputStream(originPath));
            while ((byteCount = inputStream.read(buffer)) != -1) {
                //写入到文件
                out.write(buffer, 0, byteCount);
                out.flush();
            }
            closeQuietly(out);
            closeQuietly(inputStream);
        } catch (Throwable e) {
            closeQuietly(out);
            return false;
        }
        return true;
    }
}
