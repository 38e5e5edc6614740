// Today's use count of one type.
package com.obmeren.bean;

public class UserDailyUsageInfo {
    private long used;

    public long getUsed() {
        return used;
    }
}
