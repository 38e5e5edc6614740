// Request for the list of device models the app treats as capable.
package com.obmeren.bean;

public class GetModelRequest extends JustDevice {
    public GetModelRequest(Device device) {
        super(device);
    }
}
