// Reply to a free-use report.
package com.obmeren.bean;

public class TodayUsageReportResponse {
    private int code;

    public int getCode() {
        return code;
    }
}
