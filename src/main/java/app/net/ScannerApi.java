/*
 * Wraps HTTP calls to one base address. The JSON posts go through HttpUtil.INSTANCE, and their
 * replies are checked for a session-ending code. The multipart uploads build their own OkHttp
 * requests on the shared client, send the stored session as a Cookie header and return the raw
 * reply text. The client is built once in the static initializer, so every upload shares its
 * timeouts and network logging interceptor. Uploads block the calling thread until the whole reply
 * body has been read.
 */
package app.net;

import android.text.TextUtils;

import app.api.ApiService;
import app.pdfconvert.HttpLogger;
import app.prefs.UserSettings;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class ScannerApi {

    /**
     * Used by every upload method. It is public and non-final, so any caller can replace it, and
     * later uploads then use the replacement.
     */
    public static OkHttpClient client;

    static {
        // Level NONE records nothing. Because the interceptor sits on the shared client as a
        // network interceptor, raising the level here turns on logging for every upload at once.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The five-minute limits apply separately to connecting, reading and writing, so large
        // uploads and slow server processing get a long window before the call fails with a
        // timeout.
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(new HostSetting())
                .addNetworkInterceptor(loggingInterceptor)
                .build();
    }

    private static final String BASE = "https://api.example/";

    /**
     * Parses the reply as JSON and reads its integer "code" field. Any exception, such as a
     * non-JSON body, a missing field or a non-integer value, is swallowed by the catch. So this
     * never throws, and replies it cannot read are simply passed on unchanged.
     */
    private static void handleResponseCode(String resp) {
        try {
            JSONObject obj = new JSONObject(resp);
            int respCode = obj.getInt("code");

            // server code 100010 clears the user session
            if (respCode == 100010) {
                ApiService.clearUserSession();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Appends uri to the base address and sends data as given through the same
     * HttpUtil.INSTANCE.postJson call that postJson uses. It then checks the reply for the session
     * code and returns the reply unchanged.
     */
    public static String postForm(String uri, String data) {
        String url = BASE + uri;
        String response = HttpUtil.INSTANCE.postJson(url, data, null);
        handleResponseCode(response);
        return response;
    }

    /**
     * Serialises json with toString() and otherwise behaves like postForm; json must be non-null.
     */
    public static String postJson(String uri, JSONObject json) {
        String url = BASE + uri;
        String data = json.toString();
        String response = HttpUtil.INSTANCE.postJson(url, data, null);
        handleResponseCode(response);
        return response;
    }

    /**
     * Takes a full URL rather than a path under the base and skips handleResponseCode, so a
     * session-ending code in this reply leaves the session in place.
     */
    public static String postRaw(String url, String data) {
        String response = HttpUtil.INSTANCE.postJson(url, data, null);
        return response;
    }

    /**
     * Single-file upload with no extra fields; delegates with a null map.
     */
    public static String uploadFile(String tag, File file) throws IOException {
        return uploadFileWithFields(tag, file, null);
    }

    /**
     * Sends the file as part "file", then one part per extra field, in the map's iteration order.
     * The entry keyed "request" becomes a file-style part whose filename and body are both the
     * value, typed as UTF-8 JSON. Every other entry becomes a plain text field.
     */
    public static String uploadFileWithFields(String tag, File file, Map<String, String> additionalFields) throws IOException {
        // request
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // This media type labels only the file part; the body as a whole gets its form type from
        // setType(FORM).
        bodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        if (additionalFields != null) {
            for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                if (entry.getKey().equals("request")) {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue(), RequestBody.create(MediaType.parse("application/json;charset=utf-8"), entry.getValue()));
                } else {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        RequestBody body = bodyBuilder.build();

        // tag is appended to the base address as a path, so it must not start with a scheme.
        Request.Builder builder = new Request.Builder().url(BASE + tag).post(body);
        // The stored session string is sent verbatim as the entire Cookie header.
        // TextUtils.isEmpty treats null and "" alike, so either one sends no cookie.
        String sessionid = UserSettings.getSession();
        if (!TextUtils.isEmpty(sessionid)) {
            builder.addHeader("Cookie", sessionid);
        }
        Request request = builder.build();

        // response
        Response response = client.newCall(request).execute();
        // Returns the body text whatever the HTTP status, so error pages come back as ordinary
        // strings. Unlike postForm, upload replies get no session-code check. Network errors and
        // timeouts reach the caller as IOException.
        return response.body().string();
    }

    /**
     * Same flow as uploadFileWithFields; the only difference is that the file part is named
     * "files".
     */
    public static String uploadFilesWithFields(String tag, File file, Map<String, String> additionalFields) throws IOException {
        // request
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));

        if (additionalFields != null) {
            for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                if (entry.getKey().equals("request")) {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue(), RequestBody.create(MediaType.parse("application/json;charset=utf-8"), entry.getValue()));
                } else {
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        RequestBody body = bodyBuilder.build();

        Request.Builder builder = new Request.Builder().url(BASE + tag).post(body);
        String sessionid = UserSettings.getSession();
        if (!TextUtils.isEmpty(sessionid)) {
            builder.addHeader("Cookie", sessionid);
        }
        Request request = builder.build();

        // response
        Response response = client.newCall(request).execute();
        return response.body().string();
    }

    /**
     * Sends every entry as a part named "files", using the map key as the uploaded filename, with
     * no extra headers or fields.
     */
    public static String uploadFileMap(String tag, Map<String, File> files) throws IOException {
        return uploadMultipart(tag, files, null, null, "files");
    }

    /**
     * Each entry in files becomes a part called name whose filename is the map key, so several
     * files can share one part name. Every additional field, whatever its key, is sent as a UTF-8
     * JSON part that uses its key as both name and filename. files must be non-null. OkHttp
     * refuses to build a multipart body with no parts, so an empty files map with no fields throws
     * IllegalStateException.
     */
    public static String uploadMultipart(String tag, Map<String, File> files, Map<String, String> headerMap, Map<String, String> additionalFields, String name) throws IOException {
        // request
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (Map.Entry<String, File> entry : files.entrySet()) {
            bodyBuilder.addFormDataPart(name, entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue()));
        }

        if (additionalFields != null) {
            for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                bodyBuilder.addFormDataPart(entry.getKey(), entry.getKey(), RequestBody.create(MediaType.parse("application/json;charset=utf-8"), entry.getValue()));
            }
        }
        RequestBody body = bodyBuilder.build();

        Request.Builder builder = new Request.Builder().url(BASE + tag).post(body);
        String sessionid = UserSettings.getSession();
        if (!TextUtils.isEmpty(sessionid)) {
            builder.addHeader("Cookie", sessionid);
        }
        // Caller headers are added after the Cookie. addHeader appends rather than replaces, so a
        // "Cookie" entry here produces a second Cookie header.
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.build();

        // response
        Response response = client.newCall(request).execute();
        return response.body().string();
    }

}
