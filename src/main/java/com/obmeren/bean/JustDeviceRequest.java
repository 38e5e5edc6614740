// Request body of the order list, carrying only the device.
package com.obmeren.bean;

public class JustDeviceRequest extends JustDevice {
    public JustDeviceRequest(Device device) {
        super(device);
    }
}
