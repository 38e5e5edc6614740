// One account status ("vip" or "ad_block"): on when status is non-zero, until expire_at.
package com.obmeren.bean;

public class UserStatusInfo {
    private String name;
    private int status;
    private long expire_at;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public long getExpire_at() {
        return expire_at;
    }
}
