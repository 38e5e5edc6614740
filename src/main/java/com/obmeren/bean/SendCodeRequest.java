// Request for an SMS sign-in code.
package com.obmeren.bean;

/**
 * phone, area_code and region are stored as separate strings exactly as passed; nothing here
 * checks or formats them.
 */
public class SendCodeRequest {
    public Device device;
    public String phone;
    public String area_code;
    public String region;

    public SendCodeRequest(Device device, String phone, String area_code, String region) {
        this.device = device;
        this.phone = phone;
        this.area_code = area_code;
        this.region = region;
    }
}
