// Feedback and upload request: the device and the form fields (biz, content, contact, ...).
package com.obmeren.bean;

import java.util.Map;

public class FeedbackRequest {
    public Device device;
    public Map<String, String> params;

    public FeedbackRequest(Device device, Map<String, String> params) {
        this.device = device;
        this.params = params;
    }
}
