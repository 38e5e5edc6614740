/*
 * Form posts of a parameter map (TranslateRequest). Returns the reply text, "" on failure.
 */
package app.ocr.util;

import java.util.Map;

public class HttpUtil {
    public static String post(String url, Map<String, String> params) {
        // buildUrl gives "?k=v&..." with the values encoded; without the "?" that is the form body.
        return app.net.HttpUtil.INSTANCE.postForm(url, app.net.util.HttpUtil.buildUrl("", params).substring(1), null);
    }
}
