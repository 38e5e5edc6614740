// Huawei account sign-in request.
package com.obmeren.bean;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * The HMS AuthAccount is kept as a whole object, beside the device and appId, all three held in
 * public fields.
 */
public class HwLoginRequest {
    public Device device;
    public String appId;
    public AuthAccount account;

    public HwLoginRequest(Device device, String appId, AuthAccount account) {
        this.device = device;
        this.appId = appId;
        this.account = account;
    }
}
