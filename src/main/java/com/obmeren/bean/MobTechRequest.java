// One-tap sign-in request with the operator token.
package com.obmeren.bean;

/**
 * The public fields hold the constructor's four arguments unchanged: device, code, mobile and
 * inter, with nothing checked.
 */
public class MobTechRequest {
    public Device device;
    public String code;
    public String mobile;
    public String inter;

    public MobTechRequest(Device device, String code, String mobile, String inter) {
        this.device = device;
        this.code = code;
        this.mobile = mobile;
        this.inter = inter;
    }
}
