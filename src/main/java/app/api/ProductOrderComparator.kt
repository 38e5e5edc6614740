/*
 * Orders purchase records by ascending create_time, so a sort puts the oldest first; equal times
 * compare as 0.
 */
package app.api

import com.obmeren.bean.ProductOrderListResponseUserOrderInfo

internal class ProductOrderComparator : Comparator<ProductOrderListResponseUserOrderInfo> {
    override fun compare(
        o1: ProductOrderListResponseUserOrderInfo,
        o2: ProductOrderListResponseUserOrderInfo
    ): Int {
        if (o1.create_time > o2.create_time) return 1
        if (o1.create_time < o2.create_time) return -1
        return 0
    }
}
