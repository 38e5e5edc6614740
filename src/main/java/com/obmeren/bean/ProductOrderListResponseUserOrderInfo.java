// One order of the user's order list.
package com.obmeren.bean;

public class ProductOrderListResponseUserOrderInfo {
    public String order_id;
    public String status;
    public String type;
    public String product_code;
    public long create_time;
}
