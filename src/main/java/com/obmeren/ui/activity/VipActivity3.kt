/*
 * Shows a membership purchase page: a banner, a countdown, a row of price cards and payment-method
 * choices, then runs the chosen payment and reports success or failure. Startup runs in one
 * coroutine in a fixed order: layout sizing, banner, animation, then price loading through
 * changePayType → initPrice, and only after that the WeChat result receiver and the buy-button
 * pulse. Price data always comes from the cached product JSON in BuyPrefs, which is parsed again
 * on each lookup. The selected card sets currProductCode, which drives the payment rows, the
 * agreement text and every pay path. WeChat results arrive by broadcast, Alipay results inline or
 * through onActivityResult, and Huawei results through onActivityResult; all of them end in payOk
 * or payFail.
 */
package com.obmeren.ui.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.airbnb.lottie.LottieDrawable
import com.alipay.sdk.app.PayTask
import com.huawei.hms.support.account.AccountAuthManager
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityVip3Binding
import com.obmeren.gr.master.databinding.ItemVipBinding
import com.obmeren.kbean.ProductInfo
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.HwBuyTipDialog
import com.obmeren.ui.dialog.PayLoadingDialog
import com.obmeren.ui.dialog.VipSubscribeCloseDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import app.anim.anim
import app.api.ApiClient
import app.api.PayOrder
import app.core.api.PayApi
import app.iap.IapHelper
import app.prefs.AppSettings
import app.prefs.BuyPrefs
import app.prefs.TempStrings
import app.prefs.UserSettings
import app.util.ChannelUtil
import app.util.EventLogger
import app.util.LoginHelper
import app.util.PayResultParser
import com.obmeren.util.PriceUtil
import app.util.ProductLookup
import app.util.ScanUtils
import app.util.TimeFormatter
import app.util.ToastUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VipActivity3 : MyBaseActivity() {
    private lateinit var binding: ActivityVip3Binding

    //日期时间计算
    private val handler = TimerHandler()
    /**
     * Countdown source read by TimerHandler; it stays -1 until initPrice copies
     * category_discount_expire_in from the product list.
     */
    private var maxTime = -1L

    //所有套餐
    private val allPrices = ArrayList<ProductInfo>()

    /**
     * Chooses which product group is listed, WeChat or Alipay, and which method is ticked when a
     * product allows both; its starting value comes from AppSettings.isPayType().
     */
    private var showGroupIsWx = AppSettings.isPayType()

    //当前选中套餐
    private lateinit var currProductCode: String
    private lateinit var currProductName: String
    /**
     * Index of the selected card. It survives price rebuilds, so switching groups re-selects the
     * same position.
     */
    private var preIndex = 0

    //当前选择的套餐
    private var payProductCode = ""

    /**
     * Page entry source from the "type" extra, or "" when absent; getPayParams sends it as "premium"
     * with every event.
     */
    private var type = ""

    //入口来源
    private var isPopup = false

    override fun getBindView(): View {
        binding = ActivityVip3Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initParams() {
        super.initParams()
        type = intent.getStringExtra("type") ?: ""
    }


    //购买按钮缩放动画
    private var animator: ValueAnimator? = null
    /**
     * Sets the group tick icons, then rebuilds the price rows. The rebuild ends in clickItem →
     * showPayMethod, which sets these same icons again for the selected product.
     */
    private suspend fun changePayType() {
        if (showGroupIsWx) {
            binding.ivWx.setImageResource(R.drawable.vip_tick_icon_vip_press)
            binding.ivAli.setImageResource(R.drawable.vip_tick_icon_vip_default)
        } else {
            binding.ivWx.setImageResource(R.drawable.vip_tick_icon_vip_default)
            binding.ivAli.setImageResource(R.drawable.vip_tick_icon_vip_press)
        }
        initPrice()
    }

    override fun initView() {
        super.initView()
        // Steps run in order inside one coroutine, so the receiver and the button animation start
        // only after initPrice returns, whether it loaded prices or finished the page on an error.
        launch {
            initSize()
            initBanner()
            initLott()
            changePayType()
            initWxReceiver()
            startAnim()
        }
    }


    override fun initListener() {
        super.initListener()
        //用户协议
        binding.llTick.setOnClickListener {
            binding.apply {
                // Flips the agreement flag that startPay reads before paying for a subscription
                // product.
                tick = !tick
                ivTick.setImageResource(
                    if (tick) {
                        R.drawable.tick_icon_agree_press_22
                    } else {
                        R.drawable.tick_icon_agree_default_22
                    }
                )
            }
        }
        // The close button and the back key both go through closePage rather than finishing
        // directly.
        binding.ivClose.setOnClickListener {
            closePage()
        }
        binding.rlWx.setOnClickListener {
            showGroupIsWx = true
            launch {
                changePayType()
            }
        }
        binding.rlAli.setOnClickListener {
            showGroupIsWx = false
            launch {
                changePayType()
            }
        }


        //点击购买
        binding.rlBuy.setOnClickListener { anim(it) { clickBuy() } }
        // Only plays the press animation; this link has no action of its own.
        binding.tvVipUrl.setOnClickListener { anim(it) { } }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so the retention dialog appears instead of the activity closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun closePage() {
        // The dialog gets whether any listed product supports Huawei payment. Buying from it sets
        // the product code and calls startPay(true), which marks the purchase as a popup purchase
        // and skips the agreement tip dialog.
        VipSubscribeCloseDialog(isContainHwProduct(),
            object : VipSubscribeCloseDialog.OnActionListener {
                override fun onBuy(code: String) {
                    currProductCode = code
                    startPay(true)
                }

                override fun close() {
                    finish()
                }
            })
            .show(supportFragmentManager, "")
    }

    private fun initSize() {
        binding.apply {
            var layoutParams = rlBannerContain.layoutParams
            layoutParams.width = ScanUtils.getScreenWidth()
            // Banner keeps a fixed aspect ratio of full width over height; for a 1080 px screen
            // that is 1080 / 1.514726 ≈ 713 px.
            layoutParams.height = (ScanUtils.getScreenWidth() / 1.514726f).toInt()
            rlBannerContain.layoutParams = layoutParams

            //功能
            val aa = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(24.0)
            layoutParams = ivFunc.layoutParams
            layoutParams.width = aa
            layoutParams.height = (aa / 1.844).toInt()
            ivFunc.layoutParams = layoutParams

            //功能2
            layoutParams = ivFunc2.layoutParams
            layoutParams.width = aa
            layoutParams.height = (aa / 1.145).toInt()
            ivFunc2.layoutParams = layoutParams

            //评论
            layoutParams = ivComment.layoutParams
            layoutParams.width = aa
            layoutParams.height = (aa * 2.12).toInt()
            ivComment.layoutParams = layoutParams

            //底部动画
            layoutParams = lott.layoutParams
            layoutParams.width = ScanUtils.getScreenWidth()
            layoutParams.height = (layoutParams.width / 12.558).toInt()
            lott.layoutParams = layoutParams

            //滑动
            val aaa = rlBannerContain.layoutParams.height + ScanUtils.dpToPxInt(12.0) - ScanUtils.dpToPxInt(70.0)
            rlTopBg.alpha = 0f
            scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = scrollView.scrollY
                // Alpha grows with scroll; at 270 px of a 539 px range it is about 0.5. At 1 or
                // more the floating copy of the price row is shown, and below that it is hidden.
                val handledY = scrollY / aaa.toFloat()
                rlTopBg.alpha = handledY
                if (handledY >= 1f) {
                    llPriceContainFloat.visibility = View.VISIBLE
                } else {
                    llPriceContainFloat.visibility = View.GONE
                }
            }
        }
    }

    private fun initLott() {
        binding.lott.apply {
            imageAssetsFolder = "vip_lott/images"
            setAnimation("vip_lott/data.json")
            // Restarts from the first frame on every loop and repeats without end.
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    private fun initBanner() {
        val list = arrayListOf<Int>()
        list.add(R.drawable.vip_top_banner1)
        list.add(R.drawable.vip_top_banner2)
        list.add(R.drawable.vip_top_banner3)
        list.add(R.drawable.vip_top_banner4)
        // Four fixed drawables; the lifecycle observer ties the banner to the activity's
        // lifecycle.
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(list) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                Glide.with(this@VipActivity3).load(data).into(holder!!.imageView)
            }
        }).addBannerLifecycleObserver(this)
    }

    /**
     * Runs on the main looper so it can write to the views. Each message redraws hours, minutes,
     * seconds and milliseconds from maxTime and schedules the next message 17 ms later (about 60
     * redraws a second). The chain stops, and the timer row is hidden, once all four fields read
     * zero.
     */
    inner class TimerHandler() : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val time = maxTime
            val hourStr = TimeFormatter.formatHours(time)
            val minuteStr = TimeFormatter.formatMinutes(time)
            val secondStr = TimeFormatter.formatSeconds(time)
            val msStr = TimeFormatter.formatMillis(time)
            binding.tvHour.text = hourStr
            binding.tvMinute.text = minuteStr
            binding.tvSecond.text = secondStr
            binding.tvMs.text = msStr
            if (!(hourStr == "00" && minuteStr == "00" && secondStr == "00" && msStr == "000")) {
                binding.rlTimeContain.visibility = View.VISIBLE
                sendEmptyMessageDelayed(1, 17)
            } else {
                binding.rlTimeContain.visibility = View.GONE
            }
        }
    }

    private suspend fun initPrice() {
        try {
            // Fetches the product list only when the cache is empty; every later step reads the
            // cached JSON.
            if (BuyPrefs.getProduct().isEmpty()) {
                PayApi.fetchProducts()
            }
            maxTime =
                ApiClient.parse(BuyPrefs.getProduct(), ProductListResponseData::class.java).category_discount_expire_in

            // Records the first entry time to the page only once, while the stored value is still
            // negative.
            if (AppSettings.getEnterVipPageTime() < 0) {
                AppSettings.markEnterVipPageTime()
            }

            allPrices.clear()
            if (showGroupIsWx) {
                allPrices.addAll(getWxGroup())
            } else {
                allPrices.addAll(getAliGroup())
            }

            //重置
            binding.llPriceContain.removeAllViews()
            binding.llPriceContainFloat.removeAllViews()

            //对应单个宽度
            var priceWidth = (ScanUtils.getScreenWidth() / 3.2).toInt()
            val minWidth = (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(48.0)) / 3
            if (priceWidth < minWidth) {
                priceWidth = minWidth
            }
            val priceHeight = (priceWidth * 1.168).toInt()
            allPrices.forEachIndexed { index, productInfo ->
                val view = ItemVipBinding.inflate(layoutInflater)
                view.tvName.text = productInfo.name
                // Shows the trial price when one is set and falls back to the regular price
                // otherwise; desc is drawn struck through.
                view.tvPrice.text = PriceUtil.getPrice(productInfo.trial_price ?: productInfo.price)
                view.tvDesc.text = productInfo.title
                view.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                view.tvOriginPrice.text = productInfo.desc
                val layoutParams = LinearLayout.LayoutParams(priceWidth, priceHeight)
                // Only the second card gets 12 dp margins on both sides, which sets the gaps in a
                // three-card row.
                if (index == 1) {
                    layoutParams.leftMargin = ScanUtils.dpToPxInt(12.0)
                    layoutParams.rightMargin = ScanUtils.dpToPxInt(12.0)
                }
                binding.llPriceContain.addView(view.root, layoutParams)

                //点击
                view.root.setOnClickListener { clickItem(index) }
            }
            // Builds an identical row for the floating container, so the cards keep the same
            // indexes and click handlers wherever the user scrolls.
            allPrices.forEachIndexed { index, productInfo ->
                val view = ItemVipBinding.inflate(layoutInflater)
                view.tvName.text = productInfo.name
                view.tvPrice.text = PriceUtil.getPrice(productInfo.trial_price ?: productInfo.price)
                view.tvDesc.text = productInfo.title
                view.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                view.tvOriginPrice.text = productInfo.desc
                val layoutParams = LinearLayout.LayoutParams(priceWidth, priceHeight)
                if (index == 1) {
                    layoutParams.leftMargin = ScanUtils.dpToPxInt(12.0)
                    layoutParams.rightMargin = ScanUtils.dpToPxInt(12.0)
                }
                binding.llPriceContainFloat.addView(view.root, layoutParams)
                view.root.setOnClickListener { clickItem(index) }
            }
            // Re-applies the previous selection, which also refreshes payment methods and the
            // agreement text for the new list.
            clickItem(preIndex)

            EventLogger.logEventWithParams("app_premium_page_show", getPayParams())
            EventLogger.logEvent("normal_premium_page_show")
            // Starts the countdown redraw chain handled by TimerHandler.
            handler.sendEmptyMessage(1)
        } catch (e: Throwable) {
            println("qglog initPrice error ${e.message}")
            finish()
        }
    }

    /**
     * 选中条目
     */
    private fun clickItem(i: Int) {
        // Stores the selection and the product code and name that the pay paths and payOk use. The
        // index must be valid in allPrices.
        preIndex = i
        val productInfo = allPrices[i]
        currProductCode = productInfo.code
        currProductName = productInfo.name

        //标签
        if (productInfo.desc2.isEmpty()) {
            binding.tvLabel.visibility = View.INVISIBLE
        } else {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = productInfo.desc2
        }
        // Restyles every card by child position, which matches allPrices order because both rows
        // were built from it. The pressed look applies to the selected index and the default look
        // to all others.
        binding.llPriceContain.children.forEachIndexed { index, t0 ->
            val llBg = t0.findViewById<LinearLayout>(R.id.llBg)
            val tvName = t0.findViewById<TextView>(R.id.tvName)
            val tvPricePre = t0.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = t0.findViewById<TextView>(R.id.tvPrice)
            val tvDesc = t0.findViewById<TextView>(R.id.tvDesc)
            val tvOriginPrice = t0.findViewById<TextView>(R.id.tvOriginPrice)
            if (index == preIndex) {
                llBg.setBackgroundResource(R.drawable.price_bg_vip_press_22)
                tvName.setTextColor(Color.WHITE)
                tvPricePre.setTextColor(Color.parseColor("#FF441E"))
                tvPrice.setTextColor(Color.parseColor("#FF441E"))
                tvDesc.setTextColor(Color.parseColor("#FF441E"))
                tvOriginPrice.setTextColor(Color.parseColor("#C98172"))
            } else {
                llBg.setBackgroundResource(R.drawable.price_bg_vip_default_22)
                tvName.setTextColor(Color.parseColor("#141F1E"))
                tvPricePre.setTextColor(Color.parseColor("#141F1E"))
                tvPrice.setTextColor(Color.parseColor("#141F1E"))
                tvDesc.setTextColor(Color.parseColor("#141F1E"))
                tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
            }
        }
        // Same restyling for the floating row, so the two rows always show the same selection.
        binding.llPriceContainFloat.children.forEachIndexed { index, t0 ->
            val llBg = t0.findViewById<LinearLayout>(R.id.llBg)
            val tvName = t0.findViewById<TextView>(R.id.tvName)
            val tvPricePre = t0.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = t0.findViewById<TextView>(R.id.tvPrice)
            val tvDesc = t0.findViewById<TextView>(R.id.tvDesc)
            val tvOriginPrice = t0.findViewById<TextView>(R.id.tvOriginPrice)
            if (index == preIndex) {
                llBg.setBackgroundResource(R.drawable.price_bg_vip_press_22)
                tvName.setTextColor(Color.WHITE)
                tvPricePre.setTextColor(Color.parseColor("#FF441E"))
                tvPrice.setTextColor(Color.parseColor("#FF441E"))
                tvDesc.setTextColor(Color.parseColor("#FF441E"))
                tvOriginPrice.setTextColor(Color.parseColor("#C98172"))
            } else {
                llBg.setBackgroundResource(R.drawable.price_bg_vip_default_22)
                tvName.setTextColor(Color.parseColor("#141F1E"))
                tvPricePre.setTextColor(Color.parseColor("#141F1E"))
                tvPrice.setTextColor(Color.parseColor("#141F1E"))
                tvDesc.setTextColor(Color.parseColor("#141F1E"))
                tvOriginPrice.setTextColor(Color.parseColor("#B5B5B5"))
            }
        }

        //支付方式
        showPayMethod()

        //底部文字
        showBottomDesc()
    }

    /**
     * True when any primary or discount product lists "huawei" in support_method. A missing or
     * unparsable cache counts as false.
     */
    private fun isContainHwProduct(): Boolean {
        try {
            var data = ApiClient.parse(BuyPrefs.getProduct(), ProductListResponseData::class.java)
            for (i in data.primaries) {
                if (i.support_method.contains("huawei")) return true
            }
            for (i in data.discounts) {
                if (i.support_method.contains("huawei")) return true
            }
            return false
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * 修改底部协议
     */
    private fun showBottomDesc() {
        // A non-empty period marks a subscription product. Those show the agreement tick row with
        // two clickable agreement titles followed by the product label; other products show only
        // tvVipUrl.
        var productInfo = getProductInfo(currProductCode)
        if (productInfo != null && !productInfo.period.isNullOrEmpty()) {
            binding.tvVipUrl.visibility = View.GONE
            binding.llTick.visibility = View.VISIBLE
            var text = "购买即同意《自动续费协议》和《会员服务协议》 ${productInfo.label}"
            val spannableStringBuilder = SpannableStringBuilder(text)
            var clickSpan = AutoRenewSpan()
            var clickSpan2 = MemberServiceSpan()
            // Each span covers exactly one bracketed title, found by indexOf in the text built
            // just above.
            spannableStringBuilder.setSpan(
                clickSpan,
                text.indexOf("《自动续费协议》"),
                text.indexOf("《自动续费协议》") + "《自动续费协议》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                clickSpan2,
                text.indexOf("《会员服务协议》"),
                text.indexOf("《会员服务协议》") + "《会员服务协议》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod lets the click spans receive taps.
            binding.tvUrlDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvUrlDesc.text = spannableStringBuilder
        } else {
            binding.tvVipUrl.visibility = View.VISIBLE
            binding.llTick.visibility = View.GONE
        }
    }

    /**
     * 获取设置支付方式
     */
    private fun showPayMethod() {
        // All three method rows start hidden and unticked, so nothing from the previous product
        // carries over.
        binding.rlAli.visibility = View.GONE
        binding.rlWx.visibility = View.GONE
        binding.rlHw.visibility = View.GONE
        binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default)
        binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default)
        binding.ivHw.setImageResource(R.drawable.tick_btn_vip_default)
        // A Huawei-capable product shows only the Huawei row, ticked, and no other row is
        // considered.
        if (currProductCanHwPay()) {
            binding.rlHw.visibility = View.VISIBLE
            binding.ivHw.setImageResource(R.drawable.tick_btn_vip_press)
            return
        }

        var productInfo = getProductInfo(currProductCode)
        // label2 lists the allowed methods; each method it contains shows its row.
        if (productInfo?.label2?.contains("wechat") == true) {
            binding.rlWx.visibility = View.VISIBLE
        }
        if (productInfo?.label2?.contains("alipay") == true) {
            binding.rlAli.visibility = View.VISIBLE
        }
        // With a comma, both methods are allowed and the ticked one follows the current group. A
        // label2 of exactly "alipay" or "wechat" ticks that single method, and any other value
        // leaves both unticked.
        if (productInfo?.label2?.contains(",") == true) {
            if (showGroupIsWx) {
                binding.ivWx.setImageResource(R.drawable.tick_btn_vip_press)
            } else {
                binding.ivAli.setImageResource(R.drawable.tick_btn_vip_press)
            }
        } else if (productInfo?.label2 ?: "" == "alipay") {
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_press)
        } else if (productInfo?.label2 ?: "" == "wechat") {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_press)
        }
    }


    /**
     * Products whose support_group is "wechat" or "huawei", primaries first and then discounts;
     * this order is the card order on screen.
     */
    private fun getWxGroup(): List<ProductInfo> {
        val ret = arrayListOf<ProductInfo>()
        var data = ApiClient.parse(BuyPrefs.getProduct(), ProductListResponseData::class.java)
        for (i in data.primaries) {
            if (i.support_group == "wechat" || i.support_group == "huawei") {
                ret.add(i)
            }
        }
        for (i in data.discounts) {
            if (i.support_group == "wechat" || i.support_group == "huawei") {
                ret.add(i)
            }
        }
        return ret
    }

    /**
     * Same as getWxGroup for "alipay"; "huawei" products appear in both groups.
     */
    private fun getAliGroup(): List<ProductInfo> {
        val ret = arrayListOf<ProductInfo>()
        var data = ApiClient.parse(BuyPrefs.getProduct(), ProductListResponseData::class.java)
        for (i in data.primaries) {
            if (i.support_group == "alipay" || i.support_group == "huawei") {
                ret.add(i)
            }
        }
        for (i in data.discounts) {
            if (i.support_group == "alipay" || i.support_group == "huawei") {
                ret.add(i)
            }
        }
        return ret
    }

    /**
     * Scans both lists without stopping early, so a discount sharing a code with a primary wins.
     * Returns null when no code matches.
     */
    private fun getProductInfo(code: String): ProductInfo? {
        var ret: ProductInfo? = null
        var data = ApiClient.parse(BuyPrefs.getProduct(), ProductListResponseData::class.java)
        for (i in data.primaries) {
            if (i.code == code) ret = (i)
        }
        for (i in data.discounts) {
            if (i.code == code) ret = (i)
        }
        return ret
    }


    /**
     * 当前套餐是否可以华为支付
     */
    private fun currProductCanHwPay(): Boolean {
        var productInfo = getProductInfo(currProductCode)
        return productInfo?.support_method?.contains("huawei") ?: false
    }

    /**
     * Agreement flag, false on every new page. Set by the tick row or by confirming
     * HwBuyTipDialog.
     */
    private var tick = false
    private fun clickBuy() {
        EventLogger.logEventWithParams("app_user_click_pay", getPayParams())
        EventLogger.logEvent("normal_premium_user_click_pay")
        startPay()
    }

    /**
     * Records whether this purchase came from the close dialog, which changes the events payOk and
     * payFail send.
     */
    private fun startPay(isPopup: Boolean = false) {
        this.isPopup = isPopup
        val app = ChannelUtil.isNeedLogin()
        // On a restricted channel a user who is not logged in is sent to login and no payment
        // starts.
        if (app && !UserSettings.isLogin()) {
            LoginHelper.checkAndLogin(false, null)
            return
        }
        try {
            // Setting this enables the "price" field in getPayParams for all later events.
            payProductCode = currProductCode
            var productInfo = ProductLookup.findProductByCode(currProductCode)
            // When report_event is null or true and extra_event marks a trial, a trial click event
            // is also logged. Lookup failures are ignored so they never block payment.
            if (productInfo.report_event == null || productInfo.report_event) {
                if (!productInfo.extra_event.isNullOrEmpty()) {
                    if (productInfo.extra_event == "app_user_pay_success_trial") {
                        EventLogger.logEvent("app_user_click_pay_trial")
                    }
                }
            }
        } catch (throwable: Throwable) {

        }
        val productInfo = getProductInfo(currProductCode)
        // Subscription purchases from the page button need the agreement tick; without it a tip
        // dialog shows first, and confirming it sets the tick and continues. Popup purchases and
        // one-time products go straight on.
        if (!productInfo!!.period.isNullOrEmpty() && !isPopup) {
            if (tick == false) {
                HwBuyTipDialog(
                    productInfo.title,
                    productInfo.name,
                    productInfo.price,
                    object : HwBuyTipDialog.OnNextListener {
                        override fun next() {
                            tick = true
                            binding.ivTick.setImageResource(R.drawable.tick_icon_agree_press_22)
                            startBuyNext(productInfo)
                        }
                    }).show(supportFragmentManager, "")


            } else {
                startBuyNext(productInfo)
            }
        } else {
            startBuyNext(productInfo)
        }
    }

    private fun startBuyNext(productInfo: ProductInfo) {
        // Chooses the flow by exact support_method value; any other value starts no payment.
        when (productInfo.support_method) {
            "wechat" -> {
                startWxPay()
            }
            "huawei" -> {
                // When stored Huawei IAP support is 0 the user signs in first instead of starting
                // a purchase.
                if (AppSettings.getHwIapSupport() == 0) {
                    IapHelper.signInWithHuawei(this@VipActivity3)
                } else {
                    IapHelper.launchPurchase(
                        this@VipActivity3,
                        productInfo.code,
                        productInfo.huawei_price_type
                    )
                }
            }
            "alipay" -> {
                startAliPay()
            }
        }
    }


    /**
     * 微信支付结果
     */
    private val wxPayReceiver = WxPayReceiver()
    /**
     * Registered not exported, so it only gets the app's own broadcasts. "wxPaySucc" means
     * success, and every other non-empty action (only "wxPayErr" passes the filter) means failure.
     */
    private inner class WxPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == null || action.isEmpty()) {
                return
            }
            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    private fun initWxReceiver() {
        val filter = IntentFilter()
        filter.addAction("wxPaySucc")
        filter.addAction("wxPayErr")
        ContextCompat.registerReceiver(this, wxPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Logs success, with extra popup events when isPopup is set, then the product's extra_event
     * when reporting is allowed. It saves the product name only once a card was selected, shows a
     * toast and closes the page.
     */
    private fun payOk() {
        EventLogger.logEventWithParams("app_user_pay_success", getPayParams())
        EventLogger.logEvent("normal_premium_pay_success")
        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_success_popup", getPayParams())
            EventLogger.logEvent("normal_user_pay_success_popup")
        }

        try {
            var productInfo = ProductLookup.findProductByCode(currProductCode)
            if (productInfo.report_event == null || productInfo.report_event) {
                if (!productInfo.extra_event.isNullOrEmpty()) {
                    EventLogger.logEventWithParams(productInfo.extra_event, getPayParams())
                    if (productInfo.extra_event == "app_user_pay_success_trial") {
                    }
                }
            }
        } catch (e: Throwable) {

        }
        if (::currProductName.isInitialized) {
            UserSettings.setBuyProductName(currProductName)
        }
        ToastUtils.show(getString(R.string.pay_succ))
        finish()
    }

    /**
     * Keeps the page open so the user can try again.
     */
    private fun payFail() {
        EventLogger.logEventWithParams("app_user_pay_fail", getPayParams())
        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_fail_popup", getPayParams())
            EventLogger.logEvent("normal_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }


    /** Alipay's SDK payment; payV2 blocks until Alipay returns, so it runs off the main thread. */
    private suspend fun aliPaySdkPay(order: PayOrder): String? = withContext(Dispatchers.IO) {
        PayResultParser(PayTask(this@VipActivity3).payV2(order.payInfo, true)).parse()
    }

    /** Outcome of a Huawei in-app purchase (request 4002). */
    private class HuaweiPriceCallback(private val activity: VipActivity3) : IapHelper.PurchaseCallback {
        override fun onComplete() = activity.payOk()

        override fun fail(code: Int, msg: String?) = activity.payFail()
    }

    /**
     * Common event parameters: always the entry type, plus the trial or regular price once
     * startPay has set payProductCode. Lookup errors just leave the price out.
     */
    private fun getPayParams(): Map<String, Any> {
        var params = HashMap<String, Any>()
        params["premium"] = type
        try {
            if (payProductCode.length > 0) {
                var productInfo = ProductLookup.findProductByCode(payProductCode)
                params["price"] = (productInfo.trial_price ?: productInfo.price)
            }
        } catch (throwable: Throwable) {

        }
        return params
    }

    /**
     * Creates a server order, fills a PayReq from the JSON in payInfo and hands it to the WeChat
     * app. The result comes back later through WxPayReceiver, so success is not reported here.
     */
    private fun startWxPay() {
        if (!::currProductCode.isInitialized) return
        launch {
            val payDialog = PayLoadingDialog()
            payDialog.show(supportFragmentManager, "")
            ProductLookup.findProductByCode(currProductCode)
            val order = PayApi.createOrder(currProductCode, "wechat")
            // The loading dialog is closed as soon as the order call returns, before the result is
            // checked.
            payDialog.dismiss()
            var allIsOk = true
            if (order.success) {
                TempStrings.firstText = "noErr"
                TempStrings.secondText = order.status

                //微信支付
                val request = PayReq()
                try {
                    // Any missing key or bad JSON in payInfo counts as a failed payment.
                    val jsonobject = JSONObject(order.payInfo)
                    request.appId = jsonobject.getString("appid")
                    request.partnerId = jsonobject.getString("partnerid")
                    request.prepayId = jsonobject.getString("prepayid")
                    request.nonceStr = jsonobject.getString("noncestr")
                    request.timeStamp = jsonobject.getString("timestamp")
                    request.packageValue = jsonobject.getString("package")
                    request.sign = jsonobject.getString("sign")
                    val api = WXAPIFactory.createWXAPI(this@VipActivity3, protoConstants.wx_app_id)
                    api.sendReq(request)
                } catch (e: Throwable) {
                    allIsOk = false
                }
            } else {
                // A "vip" status on a failed order means the user already holds membership: a
                // toast is shown and the page closes without a failure event.
                if (order.status == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                } else {
                    allIsOk = false
                }
            }
            if (!allIsOk) {
                payFail()
            }
        }
    }

    private var globalOrderId = ""
    private fun startAliPay() {
        if (!::currProductCode.isInitialized) return
        launch {
            val payDialog = PayLoadingDialog()
            payDialog.show(supportFragmentManager, "")
            val order = PayApi.createOrder(currProductCode, "alipay")
            payDialog.dismiss()
            if (order.success) {
                globalOrderId = ""
                if (order.payInfo.startsWith("alipays://")) {
                    // On the intent path order.status holds the order id used for verification in
                    // onActivityResult; it is cleared first so a stale id is never checked.
                    globalOrderId = order.status
                    //不走支付宝SDK
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(order.payInfo))
                        startActivityForResult(intent, 100)
                    } catch (e: Throwable) {
                        // Opening the URI throws when no app handles it; only a toast is shown and
                        // no failure event is logged.
                        ToastUtils.show("支付失败，确认下手机是否有安装支付宝")
                    }
                    return@launch
                }

                val resultStatus = withContext(Dispatchers.Main) {
                    aliPaySdkPay(order)
                }
                println("qglog resultStatus=$resultStatus")
                // Only a result of "9000" goes on to server verification, and every other result
                // is a failure.
                val ok = when (resultStatus) {
                    "9000" -> {
                        var verifyOk = PayApi.verifyOrder(order.status)
                        verifyOk
                    }
                    else -> {
                        false
                    }
                }
                if (ok) {
                    payOk()
                } else {
                    payFail()
                }
            } else {
                if (order.status == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                } else {
                    payFail()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches the Alipay intent above. It is verified only when an order id
        // was stored, whatever resultCode the other app returned.
        if (requestCode == 100 && globalOrderId.length > 0) {
            launch {
                var verifyOk = PayApi.verifyOrder(globalOrderId)
                if (verifyOk) {
                    payOk()
                } else {
                    payFail()
                }
            }
        } else if (requestCode == 4002 && resultCode == Activity.RESULT_OK && data != null) {
            launch {
                try {
                    val purchaseReceipt = ApiClient.encode(IapHelper.parseVerifyReceipt(data))
                    PayApi.verifyHuaweiOrder(currProductCode, purchaseReceipt)
                } catch (throwable: Throwable) {
                    return@launch
                }

                try {
                    val iapInfo = getProductInfo(currProductCode)
                    IapHelper.verifyPurchase(
                        this@VipActivity3, data, iapInfo?.huawei_price_type, HuaweiPriceCallback(
                            this@VipActivity3
                        )
                    )
                } catch (throwable: Throwable) {

                }
            }
        } else if (requestCode == 10086) {
            // 处理华为登录结果
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
            // A failed sign-in is ignored, so the user stays on the page.
            if (authAccountTask.isSuccessful) {
                val authAccount = authAccountTask.result
                launch {
                    authAccount.handleAuthResult(this@VipActivity3)
                }
            }
        }
    }

    private fun startAnim() {
        // Scales the buy button from 1 to 0.95 and back over 600 ms, repeating without end until
        // stopAnim cancels it.
        animator = ValueAnimator.ofFloat(1f, 0.95f, 1f).setDuration(600)
        animator?.apply {
            addUpdateListener {
                val state = it.animatedValue as Float
                binding.rlBuy.scaleX = state
                binding.rlBuy.scaleY = state
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun stopAnim() {
        animator?.cancel()
    }


    /**
     * Logs the close event and stops the animation. Unregistering is wrapped so an exception, such
     * as when the receiver was never registered, does not escape onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventLogger.logEventWithParams("app_user_close_premium_page", getPayParams())

        stopAnim()
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (e: Throwable) {

        }
    }

    companion object {
        fun start(context: Context, type: String) {
            val intent = Intent(context, VipActivity3::class.java)
            intent.putExtra("type", type)
            // NEW_TASK lets callers start the page from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
