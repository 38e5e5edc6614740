// Reply to an SMS code request: only its code is read.
package com.obmeren.bean;

public class SendCodeResponse {
    private int code;

    public int getCode() {
        return code;
    }
}
