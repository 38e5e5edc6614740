// The product and order calls under the names VipActivity3 uses (see app.api.RepairTaskRunner).
package app.core.api

import app.api.RepairTaskRunner

object PayApi {
    suspend fun fetchProducts() = RepairTaskRunner.fetchProducts()
    suspend fun createOrder(code: String, channel: String) = RepairTaskRunner.fetchOrder(code, channel)
    suspend fun verifyOrder(orderId: String) = RepairTaskRunner.queryOrder(orderId)
    suspend fun verifyHuaweiOrder(code: String, receiptJson: String) = RepairTaskRunner.verifyPurchase(code, receiptJson)
}
