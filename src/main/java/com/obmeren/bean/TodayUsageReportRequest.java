// Reports one free use of the given type for today.
package com.obmeren.bean;

public class TodayUsageReportRequest {
    public String type;

    public TodayUsageReportRequest(String type) {
        this.type = type;
    }
}
