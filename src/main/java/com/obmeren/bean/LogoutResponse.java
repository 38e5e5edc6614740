// Reply to a logout: only its code is read.
package com.obmeren.bean;

public class LogoutResponse {
    private int code;

    public int getCode() {
        return code;
    }
}
