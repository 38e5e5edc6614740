// Account destruction request with the code the server sent.
package com.obmeren.bean;

public class VerifyDestroyCodeRequest {
    public Device device;
    public String code;

    public VerifyDestroyCodeRequest(Device device, String code) {
        this.device = device;
        this.code = code;
    }
}
