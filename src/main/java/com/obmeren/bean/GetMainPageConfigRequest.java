// Request for the main page layout type.
package com.obmeren.bean;

public class GetMainPageConfigRequest extends JustDevice {
    public GetMainPageConfigRequest(Device device) {
        super(device);
    }
}
