/*
 * Offered when the user leaves a VIP page: one more chance at the first discount product (on a
 * channel with Huawei products, the first one Huawei can pay). Buying needs the agreement ticked
 * and hands the product code to the listener; the close icon closes the dialog and tells the
 * listener, which leaves the page.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.api.ApiClient
import app.prefs.BuyPrefs
import app.util.ScanUtils
import app.util.ToastUtils
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogVipSubscribeCloseBinding
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseDialog

class VipSubscribeCloseDialog(
    private val containsHw: Boolean,
    private val listener: OnActionListener?
) : MyBaseDialog() {

    constructor() : this(false, null)

    private lateinit var binding: DialogVipSubscribeCloseBinding
    private var tick = false
    private var code = ""

    override fun getBindView(): View {
        binding = DialogVipSubscribeCloseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // listener is absent when the dialog was recreated by the framework, so buying would go nowhere.
        if (listener == null) return dismiss()
        try {
            val data = ApiClient.fromJson(BuyPrefs.getProduct(), ProductListResponseData::class.java)
            code = (data.discounts + data.primaries)
                .first { !containsHw || it.support_method?.contains("huawei") == true }.code
        } catch (e: Throwable) {
            // No cached product fits: buying is not offered.
            binding.ivBuy.visibility = View.GONE
        }
        binding.tvUrlDesc.text = "我已阅读并同意《会员服务协议》"
        binding.ivTick.setImageResource(R.drawable.tick_icon_agree_default_22)
    }

    override fun initListener() {
        super.initListener()
        binding.llTick.setOnClickListener {
            tick = !tick
            binding.ivTick.setImageResource(if (tick) R.drawable.tick_icon_agree_press_22 else R.drawable.tick_icon_agree_default_22)
        }
        binding.tvUrlDesc.setOnClickListener { ScanUtils.openMembershipAgreement() }
        binding.ivBuy.setOnClickListener {
            if (!tick) {
                ToastUtils.show("请先阅读并同意会员服务协议")
                return@setOnClickListener
            }
            dismiss()
            listener?.onBuy(code)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            listener?.close()
        }
    }

    interface OnActionListener {
        fun onBuy(code: String)
        fun close()
    }
}
