/*
 * Form posts to the OCR REST api (BaiduOcr): param is the url-encoded form body, and the access
 * token goes in the query. Returns the reply text, "" on failure.
 */
package app.ocr.util;

import app.net.HttpUtil;

public class HttpClient {
    public static String post(String url, String accessToken, String param) {
        return HttpUtil.INSTANCE.postForm(url + "?access_token=" + accessToken, param, null);
    }
}
