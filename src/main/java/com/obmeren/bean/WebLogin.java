// Signs the web PDF page in as this user (sent to the URL scanned from its QR code).
package com.obmeren.bean;

public class WebLogin {
    public String userId;
    public String userName;
    public Device device;

    public WebLogin(String userId, String userName, Device device) {
        this.userId = userId;
        this.userName = userName;
        this.device = device;
    }
}
