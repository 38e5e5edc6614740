/*
 * Shown before a subscription is bought while the agreement is not ticked: it names the product,
 * its price and the automatic renewal, and confirming counts as agreeing, so the listener goes on
 * with the purchase. Cancel only closes.
 */
package com.obmeren.ui.dialog

import android.view.View
import android.widget.TextView
import com.obmeren.gr.master.R
import com.obmeren.ui.base.MyBaseDialog
import com.obmeren.util.PriceUtil

class HwBuyTipDialog(
    private val title: String?,
    private val name: String?,
    private val price: Double,
    private val listener: OnNextListener?
) : MyBaseDialog() {

    constructor() : this(null, null, 0.0, null)

    private lateinit var root: View

    override fun getBindView(): View {
        root = layoutInflater.inflate(R.layout.dialog_hw_buy_tip, null)
        return root
    }

    override fun initView() {
        super.initView()
        // listener is absent when the dialog was recreated by the framework, and so is the price.
        if (listener == null) return dismiss()
        root.requireViewById<TextView>(R.id.tvContent).text =
            "您将开通「${title ?: ""}${name ?: ""}」，${PriceUtil.getPrice(price)}元，到期自动续费，可随时取消。开通即表示同意《会员服务协议》和《自动续费协议》。"
    }

    override fun initListener() {
        super.initListener()
        root.requireViewById<View>(R.id.tvCancel).setOnClickListener { dismiss() }
        root.requireViewById<View>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            listener?.next()
        }
    }

    fun interface OnNextListener {
        fun next()
    }
}
