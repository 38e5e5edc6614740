// Request for the list of low-end device models.
package com.obmeren.bean;

public class GetModelRequest extends JustDevice {
    public GetModelRequest(Device device) {
        super(device);
    }
}
