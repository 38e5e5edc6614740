// Request body that carries only the device; the other device-only requests extend it.
package com.obmeren.bean;

public class JustDevice {
    public Device device;

    public JustDevice(Device device) {
        this.device = device;
    }
}
