// SMS code sign-in request.
package com.obmeren.bean;

/**
 * Five public fields set once by the constructor, unchecked: phone, code, area code and region are
 * stored as given, and nulls pass through.
 */
public class VerifyCodeRequest {
    public Device device;
    public String phone;
    public String code;
    public String area_code;
    public String region;

    public VerifyCodeRequest(Device device, String phone, String code, String area_code, String region) {
        this.device = device;
        this.phone = phone;
        this.code = code;
        this.area_code = area_code;
        this.region = region;
    }
}
