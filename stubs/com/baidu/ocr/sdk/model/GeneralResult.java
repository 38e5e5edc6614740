// Stand-in for the Baidu OCR SDK's GeneralResult: the recognised lines and the reply's JSON.
package com.baidu.ocr.sdk.model;

import java.util.List;

public class GeneralResult {
    private final String jsonRes;
    private final List<WordSimple> wordList;

    public GeneralResult(String jsonRes, List<WordSimple> wordList) {
        this.jsonRes = jsonRes;
        this.wordList = wordList;
    }

    public String getJsonRes() {
        return jsonRes;
    }

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
