// Reply to the free-use query: today's use counts.
package com.obmeren.bean;

import java.util.List;

/**
 * Read-only: with no constructor or setters, code stays 0 and data stays null unless something
 * fills them from outside, for example reflectively by field name.
 */
public class TodayUsageQueryResponse {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * May be null or empty; nothing here checks it.
         */
        private List<UserDailyUsageInfo> user_today_usage_infos;

        public List<UserDailyUsageInfo> getUser_today_usage_infos() {
            return user_today_usage_infos;
        }
    }
}
