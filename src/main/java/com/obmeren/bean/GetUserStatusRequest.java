// Request for the user's account and VIP status.
package com.obmeren.bean;

public class GetUserStatusRequest extends JustDevice {
    public GetUserStatusRequest(Device device) {
        super(device);
    }
}
