// Reply to a picture translation: status, the translated text and the translated picture.
package com.obmeren.bean;

import java.util.List;

/**
 * Only getters exist, so each field keeps its default (0 or null) until filled from outside;
 * getData(), getResult() and getFiles() can all return null.
 */
public class TranslateImageResponse {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String status;
        private Result result;
        private List<FileInfo> files;

        public String getStatus() {
            return status;
        }

        public Result getResult() {
            return result;
        }

        public List<FileInfo> getFiles() {
            return files;
        }
    }

    /**
     * The translated text sits one level down, at data.result.content, rather than directly in
     * Data.
     */
    public static class Result {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
