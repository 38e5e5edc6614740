// Reply to a sign-in or status request: the user and the statuses (vip, ad_block).
package com.obmeren.bean;

import java.util.List;

public class VerifyCodeResponse {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private UserInfo user_info;
        private List<UserStatusInfo> user_status_infos;

        public UserInfo getUser_info() {
            return user_info;
        }

        public List<UserStatusInfo> getUser_status_infos() {
            return user_status_infos;
        }
    }
}
