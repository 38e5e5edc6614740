// Logout request.
package com.obmeren.bean;

/**
 * Adds nothing to JustDevice; the body carries only its device.
 */
public class LogoutRequest extends JustDevice {
    public LogoutRequest(Device device) {
        super(device);
    }
}
