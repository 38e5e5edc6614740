/*
 * Runs the first-launch membership purchase page: it loads the cached or freshly fetched product
 * list, then shows either a row of price tiers or a single discount offer with a time display,
 * depending on whether the discount window measured from the first visit has passed. The selected
 * product code and pay type are held in fields and read by changePayType, startPay and the two
 * payment paths. Alipay results come back through a coroutine, while WeChat results arrive later
 * through a non-exported broadcast receiver that calls payOk or payFail. Closing or pressing back
 * opens a discount dialog that can start a popup payment instead of finishing.
 */
package com.obmeren.ui.activity

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.anim.anim
import app.api.ApiClient
import app.api.RepairTaskRunner
import app.prefs.AppSettings
import app.prefs.BuyPrefs
import app.prefs.TempStrings
import app.prefs.UserSettings
import app.ui.progress.DotIndicatorView
import app.util.PayResultParser
import app.util.ChannelUtil
import app.util.EventLogger
import app.util.LoginHelper
import app.util.ProductLookup
import app.util.ScanUtils
import app.util.TimeFormatter
import app.util.ToastUtils
import com.alipay.sdk.app.PayTask
import com.obmeren.App
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityVipFirstBinding
import com.obmeren.kbean.ProductInfo
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.DiscountDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VipFirstActivity : MyBaseActivity() {
    private lateinit var binding: ActivityVipFirstBinding
    /**
     * Tiers shown in the expired branch; initPrice and clickItem index into it and into the price
     * container's children in parallel.
     */
    private val allPrices = ArrayList<ProductInfo>()
    /**
     * Set from category_discount_expire_in; isExpire compares elapsed time since the first visit
     * against it, and the handler formats it for display.
     */
    private var maxTime = 0L
    /**
     * Product that startPay will order; set by a tier click, the discount branch of initInfo, or
     * the discount dialog.
     */
    private var currProductCode: String? = null
    private var currProductName: String? = null
    private var animator: ValueAnimator? = null
    /**
     * Remembered by startPay so payOk and payFail can log the extra popup events for a
     * dialog-started payment.
     */
    private var isPopup = false

    /**
     * Runs on the main looper and writes maxTime into the hour, minute, second and millisecond
     * views. It posts itself again every 17 ms until all four strings are zero; onDestroy removes
     * pending messages so the loop stops with the page.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val h = TimeFormatter.formatHours(maxTime)
            val m = TimeFormatter.formatMinutes(maxTime)
            val s = TimeFormatter.formatSeconds(maxTime)
            val ms = TimeFormatter.formatMillis(maxTime)

            binding.tvHour.text = h
            binding.tvMinute.text = m
            binding.tvSecond.text = s
            binding.tvMs.text = ms

            if (h != "00" || m != "00" || s != "00" || ms != "000")
                this.sendEmptyMessageDelayed(1, 17)
        }
    }

    /**
     * The filter registered in initWxReceiver admits only "wxPaySucc" and "wxPayErr", so every
     * non-empty action other than "wxPaySucc" is handled as a failure.
     */
    private val wxPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == null || action.isEmpty())
                return
            if (TextUtils.equals(action, "wxPaySucc"))
                payOk()
            else payFail()
        }
    }

    //是否是微信支付
    private var currPayTypeIsWx = AppSettings.isPayType()

    /**
     * With isClickItem true the saved preference first overrides the current choice. A product
     * whose support_method is "alipay" or "wechat" forces that type and hides the other row; any
     * other value shows both rows and keeps the current choice. A null or empty product code skips
     * the row logic, and only the tick icons are updated.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem)
            currPayTypeIsWx = AppSettings.isPayType()

        currProductCode.let {
            if (!it.isNullOrEmpty()) {
                val info = ProductLookup.findProductByCode(it)
                val method = info.support_method
                binding.llAli.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                if (method == "alipay") {
                    currPayTypeIsWx = false
                    binding.llAli.visibility = View.VISIBLE
                } else if (method == "wechat") {
                    currPayTypeIsWx = true
                    binding.llWx.visibility = View.VISIBLE
                } else {
                    binding.llAli.visibility = View.VISIBLE
                    binding.llWx.visibility = View.VISIBLE
                }
            }
        }
        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_press)
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default)
        } else {
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_press)
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default)
        }
    }

    /**
     * Records the tapped tier as the product to buy and restyles every tier, highlighting only the
     * one at index. Each container child must be a RelativeLayout wrapping a LinearLayout whose
     * first four children are name, a price row with symbol and amount, old price and description,
     * or the casts throw.
     */
    private fun clickItem(index: Int) {
        val info = allPrices[index]
        currProductCode = info.code
        currProductName = info.name
        binding.llPriceContain.children.forEachIndexed { idx, view ->
            val rll = view as RelativeLayout
            val ll1 = rll.getChildAt(0) as LinearLayout
            val tvName = ll1.getChildAt(0) as TextView
            val llPrice2 = ll1.getChildAt(1) as LinearLayout
            val tvSymbol = llPrice2.getChildAt(0) as TextView
            val tvPrice = llPrice2.getChildAt(1) as TextView
            val tvOldPrice = ll1.getChildAt(2) as TextView
            val tvDesc = ll1.getChildAt(3) as TextView

            tvName.setTextColor(Color.parseColor("#7B4535"))
            tvOldPrice.setTextColor(Color.parseColor("#B49D85"))

            if (idx == index) {
                ll1.setBackgroundResource(R.drawable.price_bg_vip_press)
                tvSymbol.setTextColor(Color.parseColor("#7B4535"))
                tvPrice.setTextColor(Color.parseColor("#7B4535"))
                tvDesc.setTextColor(Color.parseColor("#EEAB59"))
            } else {
                ll1.setBackgroundResource(R.drawable.price_bg_vip_default)
                tvSymbol.setTextColor(Color.parseColor("#EEAB59"))
                tvPrice.setTextColor(Color.parseColor("#EEAB59"))
                tvDesc.setTextColor(Color.parseColor("#B49D85"))
            }
        }
    }

    /**
     * Back and close both come here; the dialog either pays for its chosen code as a popup payment
     * or marks the red dialog as shown, flags MainActivity and finishes.
     */
    private fun closePage() {
        val dialog2 = DiscountDialog(true, getPayParams(),
            object : DiscountDialog.Callback {
                override fun buy(isWechat: Boolean, code: String) {
                    currPayTypeIsWx = isWechat
                    currProductCode = code
                    currProductName = ProductLookup.findProductByCode(code)?.name ?: currProductName
                    startPay(true)
                }

                override fun close() {
                    AppSettings.setMainRedDialogShown(true)
                    MainActivity.fromFirstActivityClose = true
                    finish()
                }
            })
        dialog2.show(supportFragmentManager, "")
    }

    /**
     * Builds a new map on every call, so each event gets its own copy of the single "premium"
     * entry.
     */
    private fun getPayParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["premium"] = "引导"
        return params
    }

    /**
     * Feeds six local drawables to the banner and ties its autoplay to this activity's lifecycle.
     */
    private fun initBanner() {
        val imglist = ArrayList<Int>()
        imglist.add(R.drawable.banner_img_vip_1)
        imglist.add(R.drawable.banner_img_vip_2)
        imglist.add(R.drawable.banner_img_vip_3)
        imglist.add(R.drawable.banner_img_vip_4)
        imglist.add(R.drawable.banner_img_vip_5)
        imglist.add(R.drawable.banner_img_vip_6)

        binding.banner.apply {
            setAdapter(object : BannerImageAdapter<Int>(imglist) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: Int?,
                    position: Int,
                    size: Int,
                ) {
                    Glide.with(this@VipFirstActivity).load(data).into(holder!!.imageView)
                }
            })
            addBannerLifecycleObserver(this@VipFirstActivity)
            setIndicator(DotIndicatorView(App.context))
        }

    }

    /**
     * Fetches the product list only when the cached copy is empty, then parses the cache, so the
     * parse step always reads BuyPrefs.getProduct(). The first visit stamps enterVipPageTime, which
     * makes isExpire start counting from that moment. Any exception, including an empty discounts
     * list or too few tier views for the primaries, is caught and closes the page.
     */
    private suspend fun initInfo() {
        try {
            if (BuyPrefs.getProduct().isEmpty())
                RepairTaskRunner.fetchProductList()

            val productListResponse = ApiClient.parseJson(BuyPrefs.getProduct(),
                ProductListResponseData::class.java)

            if (AppSettings.getEnterVipPageTime() < 0)
                AppSettings.markEnterVipPageTime()

            maxTime = productListResponse.category_discount_expire_in

            allPrices.clear()
            // Expired: the tier list is shown. Not expired: only discounts[0] is offered, and the
            // handler loop starts.
            if (isExpire()) {
                allPrices.addAll(productListResponse.primaries)

                // Must follow addAll, because initPrice iterates allPrices and ends by selecting
                // index 0, which throws on an empty list.
                initPrice()

                binding.tvBuyTxt.text = "立即开通"
                binding.llDiscount.visibility = View.GONE
                binding.iv01Tip.visibility = View.GONE
                binding.llPriceContain.visibility = View.VISIBLE
            } else {
                binding.tvBuyTxt.text = "终身使用"
                binding.llDiscount.visibility = View.VISIBLE
                binding.iv01Tip.visibility = View.VISIBLE
                binding.llPriceContain.visibility = View.GONE

                val discount = productListResponse.discounts[0]
                currProductCode = discount.code
                currProductName = discount.name
                binding.tvDiscountPrice.text = "${discount.coupon_price}元"

                handler.sendEmptyMessage(1)
            }
            EventLogger.logEventWithParams("app_premium_page_show", getPayParams())
            if (isExpire())
                EventLogger.logEvent("guide_total_premium_page_show")
            else EventLogger.logEvent("guide_premium_page_show")

            startAnim()
        } catch (e: Throwable) {
            System.out.println("qglog initInfo error ${e.message}")
            finish()
        }
    }

    /**
     * Pay-row taps set the type directly and call changePayType without a click flag, so the
     * preference is not re-read and product restrictions still apply.
     */
    override fun initListener() {
        super.initListener()

        binding.ivClose.setOnClickListener { closePage() }
        binding.llWx.setOnClickListener { anim(it) { currPayTypeIsWx = true; changePayType() } }
        binding.llAli.setOnClickListener { anim(it) { currPayTypeIsWx = false; changePayType() } }

        // The click events are logged before startPay, so they are recorded even when the login
        // gate stops the payment.
        binding.rlBuy.setOnClickListener {
            anim(it) {
                EventLogger.logEventWithParams("app_user_click_pay", getPayParams())
                if (isExpire())
                    EventLogger.logEvent("guide_total_premium_user_click_pay")
                else EventLogger.logEvent("guide_premium_user_click_pay")
                startPay()
            }
        }

        binding.tvVipUrl.setOnClickListener { anim(it) { ScanUtils.openMembershipAgreement() } }
        if (ChannelUtil.isShowVipUrl()) {
            binding.tvVipUrl.visibility = View.VISIBLE
        } else binding.tvVipUrl.visibility = View.GONE
    }

    /**
     * Binds each tier to the container child at the same index and attaches a click that selects
     * it. The layout therefore needs at least as many children as allPrices has entries.
     */
    private fun initPrice() {
        // Cards beyond the products listed are hidden.
        binding.llPriceContain.children.forEachIndexed { i, v -> v.visibility = if (i < allPrices.size) View.VISIBLE else View.GONE }
        allPrices.forEachIndexed { idx, info ->
            val rll = binding.llPriceContain.getChildAt(idx) as RelativeLayout
            val ll1 = rll.getChildAt(0) as LinearLayout
            //次梯度名称
            val tvName = ll1.getChildAt(0) as TextView
            val llPrice2 = ll1.getChildAt(1) as LinearLayout
            //次梯度现价
            val tvPrice = llPrice2.getChildAt(1) as TextView
            //次梯度原价
            val tvOldPrice = ll1.getChildAt(2) as TextView
            val tvDesc = ll1.getChildAt(3) as TextView

            tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            tvName.text = info.name
            tvPrice.text = "${info.price}"
            tvOldPrice.text = info.desc
            tvDesc.text = info.desc2

            rll.setOnClickListener { clickItem(idx) }
        }
        clickItem(0)
    }

    /**
     * Sizes the banner and comment image from the screen width minus 24 dp. For example, on a 1080
     * px screen where dpToPxInt(24.0) gives 72, w is 1008, the banner height is 1008 / 1.67783 ≈
     * 600 and the comment image height is 1008 × 2.77743 ≈ 2799.
     */
    private fun initSize() {
        binding.banner.layoutParams.also {
            val w = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24.0)
            it.width = w
            it.height = (w / 1.67783f).toInt()
            binding.banner.layoutParams = it
        }
        binding.ivComment.layoutParams.also {
            val w = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24.0)
            it.width = w
            it.height = (w * 2.77743f).toInt()
            binding.ivComment.layoutParams = it
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery of these actions to broadcasts from this app.
     */
    private fun initWxReceiver() {
        val filter = IntentFilter()
        filter.addAction("wxPaySucc")
        filter.addAction("wxPayErr")
        ContextCompat.registerReceiver(this, wxPayReceiver, filter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * True once more than maxTime ms have passed since enterVipPageTime. For example, with maxTime
     * 3600000 and a stamp taken 3700000 ms ago, the page counts as expired.
     */
    private fun isExpire():Boolean{
        return System.currentTimeMillis() - AppSettings.getEnterVipPageTime() > maxTime
    }

    /**
     * Logs the failure, adds popup events when the payment came from the dialog, and shows a
     * toast; the page stays open so the user can retry.
     */
    private fun payFail() {
        EventLogger.logEventWithParams("app_user_pay_fail", getPayParams())
        if (isExpire())
            EventLogger.logEventWithParams("guide_total_premium_pay_fail", getPayParams())
        else EventLogger.logEventWithParams("guide_premium_pay_fail", getPayParams())
        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_fail_popup", getPayParams())
            EventLogger.logEvent("guide_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }

    /**
     * Stores the bought product name, when known, before finishing the page.
     */
    private fun payOk() {
        EventLogger.logEventWithParams("app_user_pay_success", getPayParams())
        if (isExpire())
            EventLogger.logEvent("guide_total_premium_pay_success")
            else EventLogger.logEvent("guide_premium_pay_success")
        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_success_popup", getPayParams())
            EventLogger.logEvent("guide_user_pay_success_popup")
        }
        currProductName?.let {
            UserSettings.setBuyProductName(it)
        }
        finish()
    }

    /**
     * PayTask.payV2 blocks while the Alipay UI runs, so it is moved to the IO dispatcher. Only
     * resultStatus "9000" leads to the server check with queryOrderPaid, and only a confirmed
     * order counts as success. A failed order creation or any other status calls payFail. A null
     * product code does nothing.
     */
    private fun startAliPay() {
        launch {
            currProductCode?.let {
                val result = RepairTaskRunner.createOrder(it, "alipay")
                var succ = false
                if (result.isSuccess()) {
                    val resultStatus = withContext(Dispatchers.IO) {
                        val alipayResult =
                            PayTask(this@VipFirstActivity).payV2(result.payParams(), true)
                        val resultInfo2 = PayResultParser(alipayResult)
                        resultInfo2.parse()
                    }

                    System.out.println("qglog resultStatus=$resultStatus")

                    if (resultStatus == "9000")
                        succ = RepairTaskRunner.queryOrderPaid(result.orderNo())
                }
                if (succ) {
                    ToastUtils.show(getString(R.string.pay_succ))
                    payOk()
                } else payFail()
            }
        }
    }

    /**
     * Pulses the buy button between 1.0 and 1.1 scale every 600 ms, restarting forever until
     * stopAnim cancels it in onDestroy.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f).apply {
            setDuration(600)
            addUpdateListener {
                val f = it.animatedValue as Float
                binding.rlBuy.scaleX = f
                binding.rlBuy.scaleY = f
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    //isPopup 是否是弹框的支付
    private fun startPay(isPopup: Boolean = false) {
        // When login is required and missing, this starts login and returns; the user must tap pay
        // again afterwards.
        this.isPopup = isPopup
        if (ChannelUtil.isNeedLogin() && !UserSettings.isLogin()) { //先登录
            LoginHelper.checkAndLogin(false, null)
            return
        }
        if (currPayTypeIsWx)
            startWxPay()
        else startAliPay()
    }

    /**
     * Creates the order, saves its number and price in TempStrings, and hands a PayReq built from
     * the returned JSON to the WeChat API. The final result is not handled here; it comes back
     * through wxPayReceiver. This method only shows a fail toast when order creation fails or a
     * JSON key is missing, since getString throws on a missing key.
     */
    private fun startWxPay() {
        launch {
            currProductCode?.let {
                val product = ProductLookup.findProductByCode(it)
                val result = RepairTaskRunner.createOrder(it, "wechat")
                var succ = true
                if (result.isSuccess()) {
                    TempStrings.firstText = "noErr" //默认支付成功
                    TempStrings.secondText = result.orderNo()
                    TempStrings.thirdText = product.price.toString()
                    val request = PayReq()

                    try {
                        val jsonObject = JSONObject(result.payParams())
                        request.appId = jsonObject.getString("appid")
                        request.partnerId = jsonObject.getString("partnerid")
                        request.prepayId = jsonObject.getString("prepayid")
                        request.nonceStr = jsonObject.getString("noncestr")
                        request.timeStamp = jsonObject.getString("timestamp")
                        request.packageValue = jsonObject.getString("package")
                        request.sign = jsonObject.getString("sign")
                        val wxAPI = WXAPIFactory.createWXAPI(this@VipFirstActivity,
                            protoConstants.wx_app_id)
                        wxAPI.sendReq(request)
                    } catch (e: Throwable) {
                        succ = false
                    }
                } else succ = false

                if (!succ) {
                    ToastUtils.show(getString(R.string.pay_fail))
                }
            }
        }
    }

    private fun stopAnim() {
        animator?.cancel()
    }

    /**
     * Inflates the binding before any other method touches binding.
     */
    override fun getBindView(): View {
        binding = ActivityVipFirstBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sizing and banner setup need no data. changePayType runs after initInfo so that the product
     * code it restricts on is already set. The receiver is registered last, once the coroutine
     * gets there.
     */
    override fun initView() {
        super.initView()

        launch {
            initSize()
            initBanner()
            initInfo()
            changePayType()
            initWxReceiver()
        }
    }

    /**
     * unregisterReceiver throws when the receiver was never registered, as when the page closes
     * before the coroutine reaches initWxReceiver; the empty catch absorbs that.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isExpire())
            EventLogger.logEventWithParams("guide_total_premium_page_close", getPayParams())
        else EventLogger.logEventWithParams("guide_premium_page_close", getPayParams())
        handler.removeCallbacksAndMessages(null)
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (e: Throwable) {
        }
        stopAnim()
    }

    /**
     * Back is consumed and routed to the discount dialog rather than finishing directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        } else return super.onKeyDown(keyCode, event)
    }
}
