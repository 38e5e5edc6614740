// Sends the Huawei push token.
package com.obmeren.bean;

/**
 * The constructor stores device and token as given, without checks; nulls pass through.
 */
public class UploadHuaweiTokenRequest {
    public Device device;
    public String token;

    public UploadHuaweiTokenRequest(Device device, String token) {
        this.device = device;
        this.token = token;
    }
}
