/*
 * Queries the server for an order's status. When the order has succeeded, it refreshes VIP state
 * and the last purchase code before returning true. A null or empty id returns false without a
 * request, and a nonzero code, any other status or an exception also gives false.
 */
package app.api

import app.net.HttpUtil
import com.obmeren.kbean.OrderQueryRequest
import com.obmeren.kbean.OrderQueryResponse

class OrderQueryTask(private val orderId: String?) {
    suspend fun run(): Boolean {
        if (orderId.isNullOrEmpty()) return false
        try {
            val device = ApiService.buildDevice()
            val requestJson = ApiClient.toJson(OrderQueryRequest(orderId, device))
            val responseJson = HttpUtil.postJson("https://api.service.example/api/v1/product/v2/order/query", requestJson)
            val parsed = ApiClient.fromJson(responseJson, OrderQueryResponse::class.java)
            if (parsed.code == 0) {
                if (parsed.data.order_status == "succeed") {
                    // Both refreshes run before returning, in this order. If either throws, the
                    // result is false even though the order succeeded.
                    refreshVipState()
                    refreshLastBuyCode()
                    return true
                }
            }
        } catch (_: Throwable) {
        }
        return false
    }
}
