/*
 * Computes MD5 digests of files, streams and UTF-8 strings and returns them as 32-character
 * lowercase hex, or null when the input is missing or hashing fails.
 */
package app.ocr.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two hex digits, high nibble first, and & 0xF drops sign extension; byte -1
     * gives (b >> 4) & 0xF = 15 and b & 0xF = 15, so "ff", and 0x0A gives "0a".
     */
    private static String toHex(byte[] data) {
        StringBuilder r = new StringBuilder(data.length*2);
        for ( byte b : data) {
            r.append(HEX_DIGITS[(b >> 4) & 0xF]);
            r.append(HEX_DIGITS[(b & 0xF)]);
        }
        return r.toString();
    }

    /**
     * Prints a message and returns null when the path is missing or is not a regular file; the
     * digest itself comes from streamMd5.
     */
    public static String fileMd5 (File file) {
        try {
            if (!file.isFile()) {
                System.err.println("文件" + file.getAbsolutePath() + "不存在或者不是文件");
                return null;
            }
            FileInputStream in = new FileInputStream(file);
            String md5 = streamMd5(in);
            in.close();

            return md5;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Consumes the stream to its end and closes it, so the caller cannot reuse it; I/O or
     * algorithm errors are printed and give null.
     */
    public static String streamMd5(InputStream in){
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read = -1;
            while ((read = in.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, read);
            }
            in.close();

            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**计算字符串的MD5值*/
    public static String stringMd5(String string) {
        // The text is hashed as UTF-8 bytes; a null string or an encoding or algorithm failure
        // yields null.
        if (string != null) {
            try {
                MessageDigest mD = MessageDigest.getInstance("MD5");
                mD.update(string.getBytes("utf-8"));
                return toHex(mD.digest());
            } catch (NoSuchAlgorithmException e) {
            } catch (UnsupportedEncodingException e) {
            }
        }
        return null;
    }
}
