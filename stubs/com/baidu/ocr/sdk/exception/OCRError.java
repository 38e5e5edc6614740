// Stand-in for the Baidu OCR SDK's OCRError: a failed token or recognition request, with Baidu's error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = -1;
    }

    @Override
    public String toString() {
        return "OCRError{" + errorCode + ", " + getMessage() + "}";
    }
}
