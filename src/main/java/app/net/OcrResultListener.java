/*
 * Answers one request of CommonUtils.recognizeImagesAccurate. Recognised lines, one per line,
 * become the shared result (type 4 when finished is set, else 1 with code 100001, the print
 * counterpart of the handwriting path); the reply to the last picture sends the success broadcast,
 * or the failure broadcast when it holds no text or fails.
 */
package app.net;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import app.util.CommonUtils;

public class OcrResultListener implements OnResultListener<GeneralResult> {
    private final boolean last;
    private final boolean finished;

    public OcrResultListener(boolean last, boolean finished) {
        this.last = last;
        this.finished = finished;
    }

    @Override
    public void onResult(GeneralResult result) {
        StringBuilder text = new StringBuilder();
        for (WordSimple word : result.getWordList()) {
            text.append(word.getWords()).append("\n");
        }
        if (text.length() == 0) {
            onError(null);
            return;
        }
        CommonUtils.resultType = finished ? 4 : 1;
        if (!finished) {
            CommonUtils.errorCode = 100001;
        }
        CommonUtils.recognizedText = text.toString();
        if (last) {
            CommonUtils.sendSuccessBroadcast();
        }
    }

    @Override
    public void onError(OCRError error) {
        if (last) {
            CommonUtils.sendFailureBroadcast();
        }
    }
}
