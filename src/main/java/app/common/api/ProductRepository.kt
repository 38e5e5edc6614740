// The product list refresh under the name DiscountDialog uses (see app.api.RepairTaskRunner).
package app.common.api

import app.api.RepairTaskRunner

object ProductRepository {
    suspend fun fetchProductList() = RepairTaskRunner.fetchProducts()
}
