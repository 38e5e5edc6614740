/*
 * Builds and sends signed translation requests: each call gathers the text, the language pair, the
 * app id, a time-based salt and an MD5 sign into form parameters and posts them through HttpUtil.
 */
package app.ocr.util;

import java.util.HashMap;
import java.util.Map;

public class TranslateRequest {
    private static final String TRANSLATE_URL = "http://api.fanyi.baidu.com/api/trans/vip/translate";

    private String appId;
    private String secretKey;

    public TranslateRequest(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }
    private Map<String, String> buildParams(String q, String from, String to) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("q", q);
        params.put("from", from);
        params.put("to", to);

        params.put("appid", appId);

        // 以当前时间戳作为盐值
        String salt = String.valueOf(System.currentTimeMillis());
        // Two calls made in the same millisecond share a salt; the same string is used both as the
        // salt parameter and inside the sign.
        params.put("salt", salt);

        // 签名
        String src = appId + q + salt + secretKey; // 签名前的原文
        // The sign is stringMd5 of appId + q + salt + secretKey in that order; for example, appId
        // "1", q "hi", salt "100" and secret "s" hash "1hi100s". The secret key itself is never
        // put into the parameters.
        params.put("sign", Md5Util.stringMd5(src));

        return params;
    }


    public String translate(String q, String from, String to) {
        Map<String, String> params = buildParams(q, from, to);
        return HttpUtil.post(TRANSLATE_URL, params);
    }
}
