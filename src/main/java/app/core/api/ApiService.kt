// The product and order calls under the names VipActivity2 uses (see app.api.RepairTaskRunner).
package app.core.api

import app.api.RepairTaskRunner

object ApiService {
    suspend fun fetchProducts() = RepairTaskRunner.fetchProducts()
    suspend fun createOrder(code: String, channel: String) = RepairTaskRunner.fetchOrder(code, channel)
    suspend fun checkPayResult(orderId: String) = RepairTaskRunner.queryOrder(orderId)
}
