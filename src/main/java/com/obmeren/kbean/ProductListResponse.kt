// Reply to the product list request.
package com.obmeren.kbean

class ProductListResponse(val code: Int, val data: ProductListResponseData)
