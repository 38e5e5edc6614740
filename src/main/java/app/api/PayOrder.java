/*
 * A payment order the server created for a product. The VIP screens read it under several names:
 * orderId / status / orderNo() / code() for the id, payData / payInfo / payload() / payParams()
 * for what the pay SDK takes.
 */
package app.api;

public class PayOrder {
    public final boolean success;
    /**
     * The order id; when the order was refused, the server's reason ("vip": already a VIP).
     */
    public final String orderId, status;
    /**
     * WeChat's pay JSON (appid, partnerid, prepayid, noncestr, timestamp, package, sign), or
     * Alipay's order string or alipays:// link.
     */
    public final String payData, payInfo;

    public PayOrder(boolean success, String orderId, String payData) {
        this.success = success;
        this.orderId = this.status = orderId;
        this.payData = this.payInfo = payData;
    }

    public boolean isSuccess() { return success; }
    public String orderId() { return orderId; }
    public String orderNo() { return orderId; }
    public String code() { return orderId; }
    public String payload() { return payData; }
    public String payParams() { return payData; }
    public String payInfo() { return payData; }
}
