// Device login request.
package com.obmeren.bean;

/**
 * Same shape as JustDevice: its body holds only the device field.
 */
public class DeviceLoginRequest extends JustDevice {
    public DeviceLoginRequest(Device device) {
        super(device);
    }
}
