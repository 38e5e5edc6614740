// Request for an account destruction code.
package com.obmeren.bean;

public class SendDestroyCodeRequest extends JustDevice {
    public SendDestroyCodeRequest(Device device) {
        super(device);
    }
}
