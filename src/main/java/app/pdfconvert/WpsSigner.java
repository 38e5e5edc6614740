/*
 * Builds the Authorization value for the conversion API. The request fields are lowercased, joined
 * with & in a fixed order and signed with HmacSHA1 under secretKey; the hex result is then
 * Base64-encoded and prefixed with "WPS:" and appId. httpDate and currentLanguage supply the Date
 * and Client-Lang headers, and the caller must pass the same date string into both the header and
 * buildAuthHeader.
 */
package app.pdfconvert;

import com.obmeren.App;

import app.pdfconvert.codec.Base64Codec;
import app.pdfconvert.codec.Codec;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

/**
 * WPS API 签名
 */
public class WpsSigner {
    /**
     * appId is sent readable inside the header; secretKey serves only as the HMAC key.
     */
    private static String appId = "YOUR_WPS_APP_ID";
    private static String secretKey = "YOUR_WPS_APP_SECRET";

    // hex 查找表
    private static final char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };
    private static final char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'
    };

    private static char[] toLowerHex(byte[] in) {
        return toHexChars(in, true);
    }

    private static char[] toHexChars(byte[] in, boolean toLowerCase) {
        return encodeHex(in, toLowerCase ? HEX_LOWER : HEX_UPPER);
    }

    /**
     * Writes two characters per byte, high nibble first. Masking with 240 before the shift avoids
     * sign extension, so byte -1 (0xFF) gives "ff" and 0x3C gives "3c".
     */
    private static char[] encodeHex(byte[] in, char[] table) {
        int len = in.length;
        char[] out = new char[len << 1];
        int pos = 0;
        for (int i = 0; i < len; i++) {
            int nextPos = pos + 1;
            out[pos] = table[(in[i] & 240) >>> 4];
            pos = nextPos + 1;
            out[nextPos] = table[in[i] & 15];
        }
        return out;
    }

    private static String bytesToHexString(byte[] bytes) {
        return new String(toLowerHex(bytes));
    }

    // Authorization 头: "WPS:" + appId + ":" + 编码后的签名
    public static String buildAuthHeader(String strDate, String strUrl, String strMethod, String strClientType, String strContentType, String strBody) {
        Codec codec = new Base64Codec();
        // This stays null whenever strBody is null, as every caller passes, so no content hash
        // takes part in the signature.
        String contentMd5 = strBody != null ? codec.encode(md5Hex(strBody).getBytes()) : null;
        String hmac = hmacSha1Sign(strMethod, strUrl, strDate, strClientType, strContentType, contentMd5);
        // The hex text of the HMAC, not the raw MAC bytes, is what gets Base64-encoded.
        return "WPS:" + appId + ":" + codec.encode(hmac.getBytes());
    }

    public static String httpDate() {
        // An English-locale GMT date such as "Mon, 01 Jan 2024 10:00:00 GMT"; a new formatter is
        // created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    public static String currentLanguage() {
        try {
            // Returns the bare language code, such as "en"; any failure, including a null context,
            // falls back to "zh-cn".
            return App.context.getResources().getConfiguration().locale.getLanguage();
        } catch (Throwable unused) {
            return "zh-cn";
        }
    }

    public static String md5Hex(String src) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(src.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return bytesToHexString(messageDigest.digest());
    }

    // 按固定顺序拼接非空字段（转小写，以 & 连接）后做 HmacSHA1
    public static String hmacSha1Sign(String method, String url, String date, String clientType, String contentType, String bodyMd5) {
        // Fields that are null are dropped. For a query GET this yields
        // "get&/api/v1/query/abc&mon, 01 jan 2024 10:00:00 gmt&scanmaster-android".
        String[] paramArr = {method, url, date, bodyMd5, contentType, clientType};
        List<String> list = new ArrayList<>();
        String[] build = paramArr;
        for (String str : build) {
            if (str != null) {
                list.add(str.toLowerCase());
            }
        }
        String join = StringUtils.join(list, "&");
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getBytes(), "HmacSHA1");
        Mac macInstance = null;
        try {
            macInstance = Mac.getInstance("HmacSHA1");
            macInstance.init(secretKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        // A 20-byte HmacSHA1 result becomes 40 lowercase hex characters.
        String result = bytesToHexString(macInstance.doFinal(join.getBytes()));
        System.out.println("sign result=" + result);
        return result;
    }
}
