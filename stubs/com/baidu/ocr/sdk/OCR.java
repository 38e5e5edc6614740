// Stand-in for the Baidu OCR Android SDK's OCR: asks Baidu's REST API (through the app's host setting) for the token and the text, off the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.util.Base64;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.HostSetting;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OCR {
    private static final String HOST = "https://aip.baidubce.com/";
    private static OCR instance;

    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostSetting())
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS).build();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile String accessToken;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Gets a token for the API key and secret; later recognitions send it. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context,
                                        String ak, String sk) {
        executor.execute(() -> {
            try {
                JSONObject reply = post(HOST + "oauth/2.0/token", new FormBody.Builder()
                        .add("grant_type", "client_credentials").add("client_id", ak)
                        .add("client_secret", sk).build());
                if (!reply.has("access_token")) {
                    throw new OCRError(110, reply.optString("error_description", reply.toString()));
                }
                accessToken = reply.getString("access_token");
                listener.onResult(new AccessToken(accessToken));
            } catch (OCRError e) {
                listener.onError(e);
            } catch (Exception e) {
                listener.onError(new OCRError("token request failed", e));
            }
        });
    }

    /** High-accuracy text recognition of the picture file: one WordSimple per line found. */
    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        executor.execute(() -> {
            try {
                if (accessToken == null) {
                    throw new OCRError(110, "no access token");
                }
                String image = Base64.encodeToString(Files.readAllBytes(params.getImageFile().toPath()), Base64.NO_WRAP);
                JSONObject reply = post(HOST + "rest/2.0/ocr/v1/accurate_basic?access_token=" + accessToken,
                        new FormBody.Builder().add("image", image)
                                .add("detect_direction", String.valueOf(params.isDetectDirection()))
                                .add("language_type", params.getLanguageType()).build());
                if (reply.has("error_code")) {
                    throw new OCRError(reply.getInt("error_code"), reply.optString("error_msg"));
                }
                List<WordSimple> words = new ArrayList<>();
                JSONArray lines = reply.optJSONArray("words_result");
                for (int i = 0; lines != null && i < lines.length(); i++) {
                    words.add(new WordSimple(lines.getJSONObject(i).optString("words")));
                }
                listener.onResult(new GeneralResult(words));
            } catch (OCRError e) {
                listener.onError(e);
            } catch (Exception e) {
                listener.onError(new OCRError("recognition request failed", e));
            }
        });
    }

    private JSONObject post(String url, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
