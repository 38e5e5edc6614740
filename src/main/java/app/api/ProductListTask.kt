/*
 * Fetches the product list for this device and caches it as JSON, with its profile, in BuyPrefs. A
 * nonzero code or any exception leaves the previous cache untouched.
 */
package app.api

import app.net.HttpUtil
import app.prefs.BuyPrefs
import com.obmeren.kbean.JustDevice
import com.obmeren.kbean.ProductListResponse

class ProductListTask {
    suspend fun run() {
        try {
            val device = ApiService.buildDevice()
            val requestJson = ApiClient.toJson(JustDevice(device))
            val responseJson = HttpUtil.postJson("https://api.service.example/api/v1/product/v2/list", requestJson)
            val parsed = ApiClient.fromJson(responseJson, ProductListResponse::class.java)
            if (parsed.code == 0) {
                // The data is serialized again from the parsed model, so the cache holds only the
                // model's fields, not the raw reply.
                BuyPrefs.setProduct(ApiClient.toJson(parsed.data))
                BuyPrefs.setProductProfile(parsed.data.profile)
            }
        } catch (_: Throwable) {
        }
    }
}
