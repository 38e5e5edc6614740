/*
 * Recomputes the product code of the latest successful, unrefunded purchase and stores it in
 * UserSettings.
 */
package app.api

import app.net.HttpUtil
import app.prefs.UserSettings
import com.obmeren.bean.JustDeviceRequest
import com.obmeren.bean.ProductOrderListResponse

class LastBuyCodeTask {
    suspend fun run(): String {
        // The code is cleared first, so a failure, a nonzero code or an empty order list leaves ""
        // stored.
        UserSettings.setLastBuyCode("")
        try {
            // With neither a device login nor a user login, the task only triggers a device login
            // and leaves the code empty.
            if (!UserSettings.isDeviceLogin() && !UserSettings.isLogin()) {
                ApiService.loginDeviceAsync(false)
            } else {
                val device = ApiService.buildDevice()
                val response = HttpUtil.postJson(
                    "https://api.service.example/api/v1/product/v2/user/order/list",
                    ApiClient.toJson(JustDeviceRequest(device))
                )
                val parsed = ApiClient.fromJson(response, ProductOrderListResponse::class.java)
                if (parsed.code == 0) {
                    // oldest first, so the newest valid purchase is stored last
                    parsed.data.user_order_infos.sortWith(ProductOrderComparator())
                    parsed.data.user_order_infos.forEach {
                        // Each qualifying order overwrites the last one, so the newest wins. For
                        // example, A succeeded at t=1 and B at t=2 but was refunded, so A is
                        // stored.
                        if (!parsed.data.refunded_order_ids.contains(it.order_id) && it.status == "succeed" && it.type != "refund") {
                            UserSettings.setLastBuyCode(it.product_code)
                        }
                    }
                }
            }
        } catch (_: Throwable) {
        }
        return ""
    }
}
