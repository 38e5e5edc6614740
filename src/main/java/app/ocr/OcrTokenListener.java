package app.ocr;

import android.util.Log;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import app.api.BaiduOcr;

/**
 * Receives the OCR access token that App asks for at start-up and keeps it where BaiduOcr's
 * recognitions read it.
 */
public class OcrTokenListener implements OnResultListener<AccessToken> {
    @Override
    public void onResult(AccessToken result) {
        BaiduOcr.accessToken = result.getAccessToken();
    }

    @Override
    public void onError(OCRError error) {
        Log.d("ApiBaidu", "init:onError:" + error);
    }
}
