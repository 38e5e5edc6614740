/*
 * Shows a coupon dialog that reads a cached product list, fetching it first if the cache is empty,
 * and picks a discounted or regular product by elapsed time. It then draws the coupon price as
 * digit images and fills in a description. A main-looper handler repaints the time fields from
 * maxTime. Any failure while loading or rendering dismisses the dialog, and dismissal clears
 * pending handler messages.
 */
package com.obmeren.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import app.anim.anim
import app.api.ApiClient
import app.api.RepairTaskRunner
import app.prefs.AppSettings
import app.prefs.BuyPrefs
import app.util.EventTracker
import app.util.TimeFormatter
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogMainRedBinding
import com.obmeren.kbean.ProductInfo
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseDialog
import kotlinx.coroutines.launch

class MainRedDialog : MyBaseDialog() {

    private lateinit var binding: DialogMainRedBinding

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Repaints the three time fields from maxTime and reschedules itself until all three read
        // as zero, at which point the time row is hidden.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val minute = TimeFormatter.formatMinutes(maxTime)
            val second = TimeFormatter.formatSeconds(maxTime)
            val ms = TimeFormatter.formatMillis(maxTime)
            binding.tvMinute.text = minute
            binding.tvSecond.text = second
            binding.tvMs.text = ms
            if (minute == "00" && second == "00" && ms == "000") {
                binding.llTimeContain.visibility = View.GONE
            } else {
                binding.llTimeContain.visibility = View.VISIBLE
                // Re-posting every 17 ms gives about sixty repaints per second; the loop only ends
                // through the zero check above or the clearing in onDismiss.
                sendEmptyMessageDelayed(1, 17L)
            }
        }
    }
    private var maxTime: Long = 0L

    /**
     * Maps each price character to a digit drawable after a leading currency image, so "12" gives
     * money_b, main_1_b, main_2_b; any other character, such as '.', adds nothing.
     */
    private fun getCouponRes(price: String): List<Int> {
        val res = mutableListOf<Int>()
        res.add(R.drawable.money_b)
        price.toCharArray().forEach { char ->
            when (char) {
                '0' -> res.add(R.drawable.main_0_b)
                '1' -> res.add(R.drawable.main_1_b)
                '2' -> res.add(R.drawable.main_2_b)
                '3' -> res.add(R.drawable.main_3_b)
                '4' -> res.add(R.drawable.main_4_b)
                '5' -> res.add(R.drawable.main_5_b)
                '6' -> res.add(R.drawable.main_6_b)
                '7' -> res.add(R.drawable.main_7_b)
                '8' -> res.add(R.drawable.main_8_b)
                '9' -> res.add(R.drawable.main_9_b)
            }
        }
        return res
    }

    private suspend fun initPrice() {
        try {
            // Fetches only when the cached product string is empty; a failed fetch dismisses
            // without rendering.
            if (BuyPrefs.getProduct().isEmpty()) {
                RepairTaskRunner.requestProductList()
            }
        } catch (e: Throwable) {
            dismiss()
            return
        }
        try {
            val product = ApiClient.parse(BuyPrefs.getProduct(), ProductListResponseData::class.java)
            // 判断是否在倒计时
            val now = System.currentTimeMillis()
            // If expire_in is 600000 and 700000 ms have passed since enterVipPageTime, the first
            // primary product is used; at 500000 ms the first discount is used.
            val productInfo: ProductInfo = if (now - AppSettings.getEnterVipPageTime() > product.category_discount_expire_in) {
                // 不在倒计时，取primaries
                product.primaries[0]
            } else {
                // 在倒计时，取discounts
                product.discounts[0]
            }
            // A product without a coupon price has nothing to show, so the dialog closes.
            if (productInfo.coupon_price.isNullOrEmpty()) {
                dismiss()
                return
            }
            maxTime = product.category_discount_expire_in
            // Starts the handler's repaint loop.
            handler.sendEmptyMessage(1)
            val imageRes = getCouponRes(productInfo.coupon_price!!)
            // 把数字更新
            for (child in binding.llCoupon.children) {
                child.visibility = View.GONE
            }
            for (i in imageRes.indices) {
                // Slot i takes image i; a cast or index failure here reaches the catch below and
                // dismisses.
                val child = binding.llCoupon.getChildAt(i) as ImageView
                child.setImageResource(imageRes[i])
                child.visibility = View.VISIBLE
            }
            // 描述
            binding.tvDesc.text = productInfo.desc.plus(
                "，使用红包立省${productInfo.coupon_price}元！"
            )
            // 标记已弹出大红包弹窗
            AppSettings.setShowMainRedDialog(true)
        } catch (e: Throwable) {
            dismiss()
        }
    }

    /**
     * binding is assigned only here, and every other member reads it.
     */
    override fun getBindView(): View {
        return DialogMainRedBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun initView() {
        super.initView()
        launch {
            initPrice()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            anim(it) {
                dismiss()
            }
        }
        binding.ivUse.setOnClickListener {
            anim(it) {
                // The event is recorded before the dialog closes.
                EventTracker.openVipPage(activity, "大红包弹框")
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Drops queued repaint messages so the handler stops touching binding after dismissal.
        handler.removeCallbacksAndMessages(null)
    }
}
