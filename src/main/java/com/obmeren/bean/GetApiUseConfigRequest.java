// Request for which recognition api a feature uses (type 1 handwriting, 2 form).
package com.obmeren.bean;

public class GetApiUseConfigRequest {
    public Device device;
    public int type;

    public GetApiUseConfigRequest(Device device, int type) {
        this.device = device;
        this.type = type;
    }
}
