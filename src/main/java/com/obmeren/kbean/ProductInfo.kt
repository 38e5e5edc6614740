// One product on sale: its code, texts, prices and the payment methods it supports.
package com.obmeren.kbean

class ProductInfo(
    val code: String,
    val name: String,
    val title: String?,
    val desc: String?,
    val desc2: String,
    val desc4: String?,
    val label: String?,
    val label2: String?,
    val category: String?,
    val period: String?,
    val price: Double,
    val trial_price: Double?,
    val coupon_price: String?,
    val support_method: String,
    val support_group: String?,
    val huawei_price_type: String?,
    val extra_event: String?,
    val report_event: Boolean?,
)
