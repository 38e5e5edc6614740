// The products on sale: the regular ones, the discounted ones and how long the discount offer lasts after the VIP page opens.
package com.obmeren.kbean

class ProductListResponseData(
    val category_discount_expire_in: Long,
    val primaries: List<ProductInfo>,
    val discounts: List<ProductInfo>,
    val profile: String?,
)
