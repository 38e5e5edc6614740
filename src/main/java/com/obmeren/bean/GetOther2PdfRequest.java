// Request for the result URL of an office-to-PDF task.
package com.obmeren.bean;

public class GetOther2PdfRequest {
    public String taskId;

    public GetOther2PdfRequest(String taskId) {
        this.taskId = taskId;
    }
}
