// The signed-in user's id, name and phone.
package com.obmeren.bean;

public class UserInfo {
    private String uid;
    private String nickname;
    private String phone;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}
