package app.ocr;

import android.util.Log;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import app.util.CommonUtils;

/**
 * Receives the OCR access token that App asks for at start-up and keeps it for the recognitions
 * (BaiduOcr); it stays empty until the OCR service hands one out.
 */
public class OcrTokenListener implements OnResultListener<AccessToken> {
    public static String accessToken;

    @Override
    public void onResult(AccessToken result) {
        accessToken = result.getAccessToken();
        // The older recognitions (RecognizeTask) read it from CommonUtils.
        CommonUtils.accessToken = accessToken;
    }

    @Override
    public void onError(OCRError error) {
        Log.d("ApiBaidu", "init:onError:" + error);
    }
}
