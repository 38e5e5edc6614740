package com.obmeren.ui.dialog

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import app.anim.anim
import app.api.ApiClient
import app.common.api.ProductRepository
import app.prefs.AppSettings
import app.prefs.BuyPrefs
import app.util.EventLogger
import app.util.ProductLookup
import app.util.TimeFormatter
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogDiscountBinding
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseDialog
import kotlinx.coroutines.launch

class DiscountDialog(
    private val isGuide: Boolean,
    val params: Map<String, Any>,
    val callback: Callback?
) :
    MyBaseDialog() {
    /**
     * Assigned in getBindView, so the handler and every method that touches the views rely on
     * getBindView having run first.
     */
    private lateinit var binding: DialogDiscountBinding

    /**
     * The no-argument form gives a non-guided dialog with empty event params and no callback, so
     * buy and close are not reported to anyone.
     */
    constructor() : this(false, hashMapOf(), null)

    /**
     * Holds the selected payment method; true means the WeChat row is selected. It starts from the
     * saved setting and may be overridden by the product's supported method in changePayType.
     */
    private var currPayTypeIsWx = AppSettings.isPayType()
    private var maxTime = 0L
    private var currCode = ""
    private var priceLoaded = false

    /**
     * Each message rewrites the minute, second and millisecond views from maxTime. While any part
     * is non-zero it shows llTime and posts itself again after 17 ms; once all three read zero it
     * hides llTime and stops rescheduling.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val m = TimeFormatter.formatMinutes(maxTime)
            val s = TimeFormatter.formatSeconds(maxTime)
            val ms = TimeFormatter.formatMillis(maxTime)
            binding.tvMinute.text = m
            binding.tvSecond.text = s
            binding.tvMs.text = ms
            if (m == "00" && s == "00" && ms == "000") {
                binding.llTime.visibility = View.GONE
            } else {
                binding.llTime.visibility = View.VISIBLE
                sendEmptyMessageDelayed(1, 17)
            }
        }
    }

    override fun getBindView(): View {
        binding = DialogDiscountBinding.inflate(layoutInflater)
        return binding.root
    }

    // Picks the discount badge from the ratio of price to original price
    private fun getDiscountRes(price: Int, originPrice: Int): Int {
        val r = price.toFloat() / originPrice.toFloat()
        var id = R.drawable._1discount_icon_popup
        when {
            r >= 0.9f -> {
                id = R.drawable._9discount_icon_popup
            }
            r >= 0.8f -> {
                id = R.drawable._8discount_icon_popup
            }
            r >= 0.7f -> {
                id = R.drawable._7discount_icon_popup
            }
            r >= 0.6f -> {
                id = R.drawable._6discount_icon_popup
            }
            r >= 0.5f -> {
                id = R.drawable._5discount_icon_popup
            }
            r >= 0.4f -> {
                id = R.drawable._4discount_icon_popup
            }
            r >= 0.3f -> {
                id = R.drawable._3discount_icon_popup
            }
            r >= 0.2f -> {
                id = R.drawable._2discount_icon_popup
            }
            r >= 0.1f -> {
                id = R.drawable._1discount_icon_popup
            }
        }
        return id
    }


    /**
     * When isClickItem is true, the selection is first reset from the saved setting. A known
     * product code can then force the choice: "wechat" or "alipay" shows only that row and selects
     * it, and any other value shows both rows and keeps the current choice. The check icons always
     * follow currPayTypeIsWx at the end.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = AppSettings.isPayType()
        }
        if (currCode.isNotEmpty()) {
            val productInfo = ProductLookup.findProductByCode(currCode)
            val supportMethod = productInfo.support_method
            binding.llWx.visibility = View.GONE
            binding.llAli.visibility = View.GONE
            when (supportMethod) {
                "wechat" -> {
                    currPayTypeIsWx = true
                    binding.llWx.visibility = View.VISIBLE
                }
                "alipay" -> {
                    currPayTypeIsWx = false
                    binding.llAli.visibility = View.VISIBLE
                }
                else -> {
                    binding.llWx.visibility = View.VISIBLE
                    binding.llAli.visibility = View.VISIBLE
                }
            }
        }
        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.choose_btn_vip_press_popup)
            binding.ivAli.setImageResource(R.drawable.choose_btn_vip_default_popup)
        } else {
            binding.ivWx.setImageResource(R.drawable.choose_btn_vip_default_popup)
            binding.ivAli.setImageResource(R.drawable.choose_btn_vip_press_popup)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.llWx.setOnClickListener {
            currPayTypeIsWx = true
            changePayType()
        }
        binding.llAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }
        // currCode stays empty until initPrice has set it, so a tap before then passes an empty
        // code to buy.
        binding.ivBuy.setOnClickListener {
            it.anim {
                EventLogger.logEventWithParams("app_user_click_pay_popup", params)
                if (isGuide) {
                    EventLogger.logEvent("guide_user_click_pay_popup")
                } else {
                    EventLogger.logEvent("normal_user_click_pay_popup")
                }
                callback?.buy(currPayTypeIsWx, currCode)
            }
        }
    }

    private suspend fun initPrice() {
        try {
            // Fetches the product list only when nothing is cached, then always reads back from
            // BuyPrefs, so both paths parse the same stored JSON.
            if (BuyPrefs.getProduct().isEmpty()) {
                ProductRepository.fetchProductList()
            }
            val res = BuyPrefs.getProduct()
            val priceSetting = ApiClient.fromJson(res, ProductListResponseData::class.java)
            // If more time has passed since the VIP page was entered than
            // category_discount_expire_in, the first primary product is used; otherwise the first
            // discounted one is used.
            val product = if (System.currentTimeMillis() - AppSettings.getEnterVipPageTime()
                > priceSetting.category_discount_expire_in
            ) {
                priceSetting.primaries[0]
            } else {
                priceSetting.discounts[0]
            }
            currCode = product.code
            maxTime = priceSetting.category_discount_expire_in
            handler.sendEmptyMessage(1)
            val price = product.price
            // The original price is shown as price plus coupon_price. For example, price 18 with
            // coupon 12 shows 30元, and the ratio 0.6 selects the _6 badge (6折).
            binding.tvOriginPrice1.text = "${price + product.coupon_price!!.toInt()}元"
            binding.tvOriginPrice2.text = "${price + product.coupon_price!!.toInt()}元"
            binding.tvDiscountPrice.text = (product.coupon_price!!.toInt()).toString()
            binding.tvNowPrice.text = "$price"
            binding.ivDiscount.setImageResource(
                getDiscountRes(price.toInt(), product.coupon_price!!.toInt() + price.toInt())
            )
            priceLoaded = true
        } catch (e: Throwable) {
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        // initPrice must finish before changePayType so that currCode is set and the product's
        // support_method can restrict the payment rows.
        launch {
            initPrice()
            if (!priceLoaded) return@launch
            changePayType()
            EventLogger.logEventWithParams("app_premium_popup_show",params)
            if (isGuide) {
                EventLogger.logEvent("guide_premium_popup_show")
            } else {
                EventLogger.logEvent("normal_premium_popup_show")
            }
        }
    }

    interface Callback {
        fun buy(payIsWx: Boolean, code: String)
        fun close()
    }

    /**
     * Runs on every dismissal, whether from the close button or from a failed price load, so close
     * is reported each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacksAndMessages(null)
        callback?.close()
    }
}
