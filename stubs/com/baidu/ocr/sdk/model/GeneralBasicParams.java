// Stand-in for the Baidu OCR SDK's GeneralBasicParams: the picture and options of a text recognition.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralBasicParams {
    private boolean detectDirection;
    private String languageType = "CHN_ENG";
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public boolean isDetectDirection() {
        return detectDirection;
    }

    public String getLanguageType() {
        return languageType;
    }

    public File getImageFile() {
        return imageFile;
    }
}
