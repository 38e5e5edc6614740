// The product and order calls under the names VipFirstActivity2 uses (see RepairTaskRunner).
package app.api

object PayApi {
    suspend fun loadProductList() = RepairTaskRunner.fetchProducts()
    suspend fun getPayOrder(code: String, channel: String) = RepairTaskRunner.fetchOrder(code, channel)
    suspend fun checkOrderResult(orderId: String) = RepairTaskRunner.queryOrder(orderId)
    suspend fun verifyHuaweiPurchase(code: String, receiptJson: String) = RepairTaskRunner.verifyPurchase(code, receiptJson)
}
