// Reply to the user's order list: the orders and the ids of refunded ones.
package com.obmeren.bean;

import java.util.List;

public class ProductOrderListResponse {
    public int code;
    public Data data;

    public static class Data {
        public List<ProductOrderListResponseUserOrderInfo> user_order_infos;
        public List<String> refunded_order_ids;
    }
}
