/*
 * Formats a number with exactly two decimals, and returns a bare "0" for zero.
 */
package com.obmeren.util

import java.text.DecimalFormat

object NumberUtil {
    fun get2(value: Double): String {
        if (value == 0.0) {
            return "0"
        }
        val fnum = DecimalFormat("#.00").format(value)
        // The "#" pattern drops a zero integer digit, so 0.5 formats as ".50" and becomes "0.50".
        return if (fnum.startsWith(".")) "0$fnum" else fnum
    }


    fun get2(value: Float): String {
        if (value == 0f) {
            return "0"
        }
        val fnum = DecimalFormat("#.00").format(value)
        return if (fnum.startsWith(".")) "0$fnum" else fnum
    }

}
