/*
 * Formats a price without a trailing ".0": 12.0 gives "12", while 12.5 stays "12.5".
 */
package com.obmeren.util

object PriceUtil {
    fun getPrice(price: Double): String {
        val string = price.toString()
        if (string.endsWith(".0")) {
            return price.toInt().toString()
        }
        return string
    }
}
