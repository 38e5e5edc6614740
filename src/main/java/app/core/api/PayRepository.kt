/*
 * Confirms with the server that a payment went through. WeChat reports its result to
 * WXPayEntryActivity after the VIP screen handed over the order, whose id that screen keeps in
 * TempStrings' second slot.
 */
package app.core.api

import app.api.RepairTaskRunner
import app.core.prefs.PayChannel
import app.prefs.TempStrings

object PayRepository {
    suspend fun checkPayResult(channel: PayChannel): Boolean = when (channel) {
        PayChannel.WECHAT -> RepairTaskRunner.queryOrder(TempStrings.secondText)
    }
}
