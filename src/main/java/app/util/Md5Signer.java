/*
 * Builds a signature by joining deviceId, pkgId and uid, URL-encoding the result as UTF-8, and
 * returning the Base64 text of its MD5 digest.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;

public class Md5Signer {


    private static String base64Encode(byte[] signMD5) {
        return new Base64().encodeAsString(signMD5);
    }

    /**
     * The values are joined with no separator, so ("ab","c","d") and ("a","bc","d") sign the same,
     * and a null argument becomes the text null. UTF-8 is always supported, so the empty-string
     * return is not reached.
     */
    public static String sign(String deviceId, String pkgId, String uid) {
        try {
            //编码
            String temp = deviceId + pkgId + uid;
            String encode = URLEncoder.encode(temp, "UTF-8");

            // MD5 摘要后 Base64
            return md5Base64(encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static byte[] md5Bytes(String data) {
        try {
            // MD5 is a MessageDigest algorithm every Java platform must provide. Any exception is
            // rethrown unchecked.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static String md5Base64(String data) {
        return base64Encode(md5Bytes(data));
    }
}
