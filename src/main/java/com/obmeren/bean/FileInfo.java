// One result file of a server job, given by its download URL.
package com.obmeren.bean;

public class FileInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
