/*
 * Shows a membership purchase page: a banner, sized promotional images, two identical rows of
 * product cards (one in the scroll content, one floating row that appears after scrolling), a
 * pay-method picker and a pulsing buy button. initView loads products in a coroutine, builds the
 * cards and selects the first one. clickItem and showPayMethod keep the selection, discount labels
 * and pay method in sync through currProductCode and currPayTypeIsWx. Buying goes through startPay
 * to a WeChat order, whose outcome arrives later as a broadcast caught by wxPayReceiver, or to an
 * Alipay order, whose outcome is checked inline. Back and close both open a discount dialog that
 * can restart payment.
 */
package com.obmeren.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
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

import app.api.ApiClient
import app.core.api.ApiService
import app.prefs.AppSettings
import app.prefs.BuyPrefs
import app.prefs.TempStrings
import app.prefs.UserSettings
import app.util.ChannelUtil
import app.util.EventLogger
import app.util.LoginHelper
import app.util.PayResultParser
import app.util.ProductLookup
import app.util.ScanUtils
import app.util.TimeFormatter
import app.util.ToastUtils

import com.alipay.sdk.app.PayTask
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityVip2Binding
import com.obmeren.gr.master.databinding.ItemVipProductBinding
import com.obmeren.kbean.ProductInfo
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.DiscountDialog
import com.obmeren.ui.dialog.PayLoadingDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import com.bumptech.glide.Glide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * launch is called on the activity itself, so the coroutines here run in whatever scope
 * MyBaseActivity provides.
 */
class VipActivity2 : MyBaseActivity() {
    private lateinit var binding: ActivityVip2Binding
    /**
     * Entry label from the launching intent, reported as the "premium" parameter in every event
     * map built by getPayParams.
     */
    private var type = ""

    // 当前选中商品
    private lateinit var currProductCode: String
    /**
     * Set together with currProductCode by clickItem and saved by payOk after a successful
     * payment; lateinit, so readers check isInitialized first.
     */
    private lateinit var currProductName: String
    /**
     * true selects WeChat and false selects Alipay. Starts from the stored preference, then
     * changes on row clicks, on the discount dialog's confirm, and in showPayMethod, which forces
     * it when a product supports only one method.
     */
    private var currPayTypeIsWx = AppSettings.isPayType()

    /**
     * Product code copied when a payment starts; getPayParams adds a price only once this is
     * non-empty, so events logged before the first buy attempt carry no price.
     */
    private var payProductCode: String = ""
    /**
     * True when the current payment was started from the discount dialog; payOk and payFail then
     * log extra popup events.
     */
    private var isPopup = false
    /**
     * Countdown length read from the product response, -1 until initPrice loads it; the handler
     * formats it into hours, minutes, seconds and milliseconds.
     */
    private var maxTime = -1L

    /**
     * Main-thread handler that redraws the countdown digits. initPrice posts the first message,
     * and each run reposts itself 17 ms later until every field formats to zero, then hides the
     * timer box. onDestroy removes pending messages so the loop stops with the page.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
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

            // The stop test compares formatted strings, so it depends on TimeFormatter producing
            // "00" and "000" for zero values.
            if (h == "00" && m == "00" && s == "00" && ms == "000") {
                // stop
                binding.rlTimeContain.visibility = View.GONE
            } else {
                binding.rlTimeContain.visibility = View.VISIBLE
                sendEmptyMessageDelayed(1, 17);
            }
        }
    }

    /**
     * Created in startAnim; stopAnim checks isInitialized because onDestroy can run before the
     * initView coroutine reaches startAnim.
     */
    private lateinit var animator: ValueAnimator
    /**
     * Products shown as cards, in display order; a card's index in either row equals its index
     * here, which clickItem relies on.
     */
    private val allPrices = ArrayList<ProductInfo>()

    companion object {
        // FLAG_ACTIVITY_NEW_TASK lets the page be started from a context that is not an activity.
        fun start(context: Context, type: String) {
            val intent = Intent(context, VipActivity2::class.java).apply {
                putExtra("type", type)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * binding is assigned here, so every member that touches binding must run after this call.
     */
    override fun getBindView(): View {
        binding = ActivityVip2Binding.inflate(layoutInflater)

        return binding.root
    }

    override fun initParams() {
        super.initParams()
        // A missing extra becomes an empty string, so getPayParams always has a value to log.
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initView() {
        super.initView()

        // Runs setup in order inside one coroutine: initPrice suspends and may fetch products, so
        // the pay-method icons, receiver registration and button animation follow only after the
        // cards exist. If initPrice fails it calls finish, but the remaining steps still run.
        launch {
            initSize()
            initBanner()
            initPrice()
            changePayType()
            initWxReceiver()
            startAnim()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            closePage()
        }
        // Row clicks set the method directly; changePayType then runs showPayMethod, which can
        // override the choice when the selected product allows only one method.
        binding.rlWx.setOnClickListener {
            currPayTypeIsWx = true
            changePayType()
        }
        binding.rlAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }
        binding.rlBuy.setOnClickListener {
            clickBuy()
        }
    }



    /**
     * Refreshes the tick icons from currPayTypeIsWx; with isClickItem true it first resets the
     * choice to the stored preference. showPayMethod runs before the icons so a forced single
     * method is the one that gets ticked.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = AppSettings.isPayType()
        }

        showPayMethod()

        if (currPayTypeIsWx) {
            binding.ivWxTick.setImageResource(R.drawable.vip_tick_icon_vip_press)
            binding.ivAliTick.setImageResource(R.drawable.vip_tick_icon_vip_default)
        } else {
            binding.ivWxTick.setImageResource(R.drawable.vip_tick_icon_vip_default)
            binding.ivAliTick.setImageResource(R.drawable.vip_tick_icon_vip_press)
        }
    }

    /**
     * Selects the product at pos: stores its code and name, shows or hides the discount labels,
     * applies the product's pay-method rule, then restyles every card in both rows so only
     * position pos is highlighted. pos must be a valid index into allPrices.
     */
    private fun clickItem(pos: Int) {
        val productInfo = allPrices[pos]
        currProductCode = productInfo.code
        currProductName = productInfo.name

        val couponPrice = productInfo.coupon_price
        // Discount labels appear only for a non-empty coupon_price outside the prime_price
        // category; for example coupon_price "10" shows "-10" and "已减¥10".
        if (couponPrice.isNullOrEmpty() || productInfo.category == "prime_price") {
            binding.rlTimeContainOut.visibility = View.GONE
            binding.tvMinus.visibility = View.GONE
        } else {
            binding.rlTimeContainOut.visibility = View.VISIBLE
            binding.tvReduce.text = "-${productInfo.coupon_price}"
            binding.tvMinus.visibility = View.VISIBLE
            binding.tvMinus.text = "已减¥${productInfo.coupon_price}"
        }
        showPayMethod()

        // Children are matched by position, so this relies on the row holding exactly one card per
        // allPrices entry in the same order.
        binding.llPriceContain.children.forEachIndexed { index, view ->
            val rlPriceBg = view.findViewById<RelativeLayout>(R.id.rlPriceBg)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvPricePre = view.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            val tvPriceEnd = view.findViewById<TextView>(R.id.tvPriceEnd)
            if (index == pos) {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_press)
                tvName.setTextColor(Color.WHITE)
                tvPricePre.setTextColor(Color.parseColor("#FE4B22"))
                tvPrice.setTextColor(Color.parseColor("#FE4B22"))
                tvPriceEnd.setTextColor(Color.parseColor("#FE4B22"))
            } else {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_default)
                tvName.setTextColor(Color.parseColor("#141F1E"))
                tvPricePre.setTextColor(Color.parseColor("#141F1E"))
                tvPrice.setTextColor(Color.parseColor("#141F1E"))
                tvPriceEnd.setTextColor(Color.parseColor("#141F1E"))
            }
        }
        // Same styling for the floating copy of the row, so both rows always show the same
        // selection.
        binding.llPriceContainFloat.children.forEachIndexed { index, view ->
            val rlPriceBg = view.findViewById<RelativeLayout>(R.id.rlPriceBg)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvPricePre = view.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            val tvPriceEnd = view.findViewById<TextView>(R.id.tvPriceEnd)
            if (index == pos) {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_press)
                tvName.setTextColor(Color.WHITE)
                tvPricePre.setTextColor(Color.parseColor("#FE4B22"))
                tvPrice.setTextColor(Color.parseColor("#FE4B22"))
                tvPriceEnd.setTextColor(Color.parseColor("#FE4B22"))
            } else {
                rlPriceBg.setBackgroundResource(R.drawable.vip_price_bg_vip_default)
                tvName.setTextColor(Color.parseColor("#141F1E"))
                tvPricePre.setTextColor(Color.parseColor("#141F1E"))
                tvPrice.setTextColor(Color.parseColor("#141F1E"))
                tvPriceEnd.setTextColor(Color.parseColor("#141F1E"))
            }
        }
    }

    /**
     * Pulses the buy button: scale goes 1 to 0.95 and back to 1 over 600 ms and restarts forever,
     * until stopAnim cancels it in onDestroy.
     */
    private fun startAnim() {
        animator = ValueAnimator.ofFloat(1f, 0.95f, 1f).apply {
            duration = 600
            addUpdateListener { va ->
                val curr = va.animatedValue as Float
                binding.rlBuy.scaleX = curr
                binding.rlBuy.scaleY = curr
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun stopAnim() {
        if (::animator.isInitialized) {
            animator.cancel()
        }
    }

    /**
     * Logs the click before startPay updates payProductCode, so the price in these parameters
     * comes from the previous attempt, or is absent on the first one.
     */
    private fun clickBuy() {
        EventLogger.logEventWithParams("app_user_click_pay", getPayParams())
        EventLogger.logEvent("normal_premium_user_click_pay")
        startPay()
    }

    /**
     * Sizes the banner and content images from the screen width and wires the scroll listener that
     * fades in the top bar and toggles the floating product row. Example for a 1080 px screen:
     * banner height = 1080 / 1.514726, truncated to 713 px.
     */
    private fun initSize() {
        val lp = binding.banner.layoutParams
        lp.width = ScanUtils.getScreenWidth()
        lp.height = (ScanUtils.getScreenWidth() / 1.514726f).toInt()
        binding.banner.layoutParams = lp

        // Content images are the screen width minus 20 dp; each height is that width multiplied or
        // divided by a fixed ratio.
        val width = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(20.0)
        var lpi = binding.ivComment.layoutParams
        lpi.width = width
        // Height is the width multiplied by 2.12; for example 1000 px wide gives 2120 px.
        lpi.height = (width * (2.12f/1f)).toInt()
        binding.ivComment.layoutParams = lpi

        Glide.with(this)
            .load(R.drawable.comment_img_vip2)
            .into(binding.ivComment)

        lpi = binding.ivFunc.layoutParams
        lpi.width = width
        lpi.height = (width / (1.8442f/1f)).toInt()
        binding.ivFunc.layoutParams = lpi
        Glide.with(this)
            .load(R.drawable.vip_privilege_img_vip)
            .into(binding.ivFunc)

        lpi = binding.ivFunc2.layoutParams
        lpi.width = width
        lpi.height = (width / (1.145f/1f)).toInt()
        binding.ivFunc2.layoutParams = lpi

        lpi = binding.ivBuy.layoutParams
        lpi.width = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(40.0)
        // Uses the width assigned just above, so this line must stay after it; 1000 px wide gives
        // 1000 / 5.313, truncated to 188 px.
        lpi.height = (lpi.width / (5.313f/1f)).toInt()
        binding.ivBuy.layoutParams = lpi


        // Scroll distance at which the top bar is fully opaque: 20 dp plus the banner height minus
        // 70 dp. At density 3 with a 713 px banner that is 60 + 713 − 210 = 563 px, so scrolling
        // 281 px gives alpha of about 0.5, and reaching 563 px shows the floating row.
        val topBg1Height = ScanUtils.dpToPxInt(20.0) + lp.height - ScanUtils.dpToPxInt(70.0)
        binding.rlTopBg.alpha = 0f
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrolledY = binding.scrollView.scrollY.toFloat()
            val range = topBg1Height
            val percent = scrolledY/range
            binding.rlTopBg.alpha = percent
            if (percent >= 1f) {
                binding.llPriceContainFloat.visibility = View.VISIBLE
            } else {
                binding.llPriceContainFloat.visibility = View.GONE
            }
        }
    }

    /**
     * Loads the product list from the cached JSON, fetching once when the cache is empty. It picks
     * discount or regular products, builds a card for each in both rows, selects the first, logs
     * the page-show events and starts the countdown. Any exception, including an empty list
     * reaching clickItem(0), is printed and closes the page.
     */
    private suspend fun initPrice() {
        try {
            if (BuyPrefs.getProduct().isEmpty()) {
                ApiService.fetchProducts()
            }
            val json = BuyPrefs.getProduct()
            val mMyProduct2 = ApiClient.parse(json, ProductListResponseData::class.java)

            // Treated as milliseconds, since it is compared below with a difference of
            // currentTimeMillis values.
            maxTime = mMyProduct2.category_discount_expire_in

            // 如果已经记录了，毕竟毕竟过去多久了
            // 超过后显示非活动商品，否则显示活动商品
            if (AppSettings.getEnterVipPageTime() < 0) {
                // Only the first visit stores the entry time, so the discount window counts from
                // the first opening of this page, not from each opening.
                AppSettings.markEnterVipPageTime()
            }
            allPrices.clear()
            // Example: a 3600000 ms window with the first entry 3601000 ms ago gives 3601000 >
            // 3600000, so primaries are shown; at exactly the limit discounts still show because
            // the test is strict.
            if (System.currentTimeMillis() - AppSettings.getEnterVipPageTime() > mMyProduct2.category_discount_expire_in) {
                allPrices.addAll(mMyProduct2.primaries)
            } else {
                allPrices.addAll(mMyProduct2.discounts)
            }
            // Both rows are emptied before rebuilding, so a repeated call does not duplicate
            // cards.
            binding.llPriceContain.removeAllViews()
            binding.llPriceContainFloat.removeAllViews()

            // 3 items
            val itemWidth =
                ((ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(40.0)) / 3.0f).toInt()
            // Each card is a third of the screen width minus 40 dp and 1.1666 times as tall; at
            // 1080 px and density 3 that is (1080 − 120) / 3 = 320 px wide and 373 px tall.
            val itemHeight = (itemWidth * 1.1666f).toInt()
            allPrices.forEachIndexed { index, item ->

                val itemBinding = ItemVipProductBinding.inflate(layoutInflater)

                itemBinding.tvName.text = item.name
                itemBinding.tvMidTip.visibility = View.VISIBLE

                // The profile only decides whether tvPriceEnd shows desc4 or is hidden; the other
                // fields are filled the same way in both branches.
                val isVipCardPrice = BuyPrefs.getProductProfile() == "inductive_price"

                if(isVipCardPrice){
                    itemBinding.tvPrice.text = item.title
                    itemBinding.tvPriceEnd.text = item.desc4
                    itemBinding.tvMidTip.text = item.desc2
                    itemBinding.tvOriginPrice.text = item.desc
                    itemBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }else{
                    itemBinding.tvPrice.text = item.title
                    itemBinding.tvPriceEnd.visibility = View.GONE
                    itemBinding.tvMidTip.text = item.desc2
                    itemBinding.tvOriginPrice.text = item.desc
                    itemBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }

                // The listener captures the loop index, which is the card's position in allPrices
                // for clickItem.
                itemBinding.root.setOnClickListener {
                    clickItem(index)
                }

                val llp = LinearLayout.LayoutParams(itemWidth, itemHeight)

                // Only the middle card gets 10 dp margins on each side, spacing a three-card row.
                if (index == 1) {
                    llp.leftMargin = ScanUtils.dpToPxInt(10.0)
                    llp.rightMargin = ScanUtils.dpToPxInt(10.0)
                }

                if(index == 0){
                    itemBinding.ivLabel.visibility = View.VISIBLE
                }else {
                    itemBinding.ivLabel.visibility = View.GONE
                }

                binding.llPriceContain.addView(itemBinding.root, llp)
            }

            // Builds an identical set of cards for the floating row; it must keep the same order
            // as the first row for clickItem's index-based styling.
            allPrices.forEachIndexed { index, item ->

                val itemBinding = ItemVipProductBinding.inflate(layoutInflater)

                itemBinding.tvName.text = item.name
                itemBinding.tvMidTip.visibility = View.VISIBLE

                val isVipCardPrice = BuyPrefs.getProductProfile() == "inductive_price"

                if(isVipCardPrice){
                    itemBinding.tvPrice.text = item.title
                    itemBinding.tvPriceEnd.text = item.desc4
                    itemBinding.tvMidTip.text = item.desc2
                    itemBinding.tvOriginPrice.text = item.desc
                    itemBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }else{
                    itemBinding.tvPrice.text = item.title
                    itemBinding.tvPriceEnd.visibility = View.GONE
                    itemBinding.tvMidTip.text = item.desc2
                    itemBinding.tvOriginPrice.text = item.desc
                    itemBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                }

                itemBinding.root.setOnClickListener {
                    clickItem(index)
                }

                val llp = LinearLayout.LayoutParams(itemWidth, itemHeight)

                if (index == 1) {
                    llp.leftMargin = ScanUtils.dpToPxInt(10.0)
                    llp.rightMargin = ScanUtils.dpToPxInt(10.0)
                }

                if(index == 0){
                    itemBinding.ivLabel.visibility = View.VISIBLE
                }else {
                    itemBinding.ivLabel.visibility = View.GONE
                }

                binding.llPriceContainFloat.addView(itemBinding.root, llp)
            }

            // Selecting index 0 sets currProductCode before any buy click is possible.
            clickItem(0)



            EventLogger.logEventWithParams("app_premium_page_show", getPayParams());
            EventLogger.logEvent("normal_premium_page_show");
            // Starts the countdown loop only after maxTime has been loaded.
            handler.sendEmptyMessage(1)
        } catch (e: Throwable) {
            System.out.println("qglog initPrice error " + e.message)
            finish()
        }
    }

    /**
     * Always includes premium=type; once a payment has started it adds trial_price, falling back
     * to price. Lookup failures are swallowed so building event parameters never throws.
     */
    private fun getPayParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["premium"] = type
        try {
            if (payProductCode.isNotEmpty()) {
                val product = ProductLookup.findProductByCode(payProductCode)
                val p = product.trial_price ?: product.price
                params["price"] = p
            }
        } catch (e: Throwable) {
        }
        return params
    }

    /**
     * Feeds four fixed drawables to the banner, and addBannerLifecycleObserver ties the banner to
     * this activity's lifecycle.
     */
    private fun initBanner() {
        val banners = arrayListOf(
            R.drawable.vip_top_banner1,
            R.drawable.vip_top_banner2,
            R.drawable.vip_top_banner3,
            R.drawable.vip_top_banner4
        )

        binding.banner.setAdapter(object : BannerImageAdapter<Int?>(banners) {
            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
                Glide.with(this@VipActivity2)
                    .load(data)
                    .into(holder!!.imageView)
            }
        })
            .addBannerLifecycleObserver(this@VipActivity2)
    }

    /**
     * Shared entry for the buy button and the discount dialog. On restricted channels a logged-out
     * user is sent to login and the payment is abandoned; otherwise the chosen code is copied into
     * payProductCode, a trial click event may be logged, and the flow for the chosen method
     * starts.
     */
    private fun startPay(isPopup: Boolean = false) {
        this.isPopup = isPopup
        // 检查是否登陆
        if (ChannelUtil.isNeedLogin()){
            if (UserSettings.isLogin() == false) {
                LoginHelper.checkAndLogin(false, null)
                return
            }
        }

        try {
            // Throws if no product was ever selected; the catch swallows it, and both pay flows
            // then return early on the same isInitialized check.
            payProductCode = currProductCode
            val product = ProductLookup.findProductByCode(payProductCode)
            val v = product.report_event
            val v2 = product.extra_event
            // A missing report_event counts as true; the trial click event is logged only when
            // extra_event is exactly "app_user_pay_success_trial".
            if (v == null || v) {
                if (!v2.isNullOrEmpty()) {
                    // 自定义渠道
                    if (product.extra_event == "app_user_pay_success_trial") {
                        EventLogger.logEvent("app_user_click_pay_trial")
                    }
                }
            }
        } catch (e: Throwable) {
        }
        startPayNext()
    }

    private fun startPayNext() {
        if (currPayTypeIsWx) {
            startWxPay()
        } else {
            startAliPay()
        }
    }

    /**
     * Creates a WeChat order on the server while a loading dialog shows, then builds a PayReq from
     * the returned JSON and hands it to the WeChat SDK. The outcome is not known here; it arrives
     * later through wxPayReceiver, which calls payOk or payFail.
     */
    private fun startWxPay() {
        if (!::currProductCode.isInitialized) return

        launch {
            val pd = PayLoadingDialog()
            pd.show(supportFragmentManager, "")
            ProductLookup.findProductByCode(currProductCode)
            val result = ApiService.createOrder(currProductCode, "wechat")
            pd.dismiss()
            if (result.isSuccess) {
                // Written before the WeChat request is sent, so these values are in place before
                // any result for this order comes back.
                TempStrings.firstText = "noErr"
                TempStrings.secondText = result.code()
                val req: PayReq = PayReq()
                try {
                    // Any missing field makes getString throw, which is reported as a payment
                    // failure before anything is sent.
                    val json = JSONObject(result.payInfo())
                    req.appId = json.getString("appid")
                    req.partnerId = json.getString("partnerid")
                    req.prepayId = json.getString("prepayid")
                    req.nonceStr = json.getString("noncestr")
                    req.timeStamp = json.getString("timestamp")
                    req.packageValue = json.getString("package")
                    req.sign = json.getString("sign")

                    WXAPIFactory.createWXAPI(this@VipActivity2, protoConstants.wx_app_id).sendReq(req)
                } catch (e: Throwable) {
                    payFail()
                    return@launch
                }
            } else {
                // VIP提示
                if (result.code() == "vip") {
                    // A "vip" error code shows a notice and closes the page without logging a
                    // failure.
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }
                payFail()
            }
        }
    }

    /**
     * Logs failure events, plus popup variants when the dialog started the payment, and shows the
     * failure toast; the page stays open so the user can try again.
     */
    private fun payFail() {
        EventLogger.logEventWithParams("app_user_pay_fail", getPayParams())
        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_fail_popup", getPayParams())
            EventLogger.logEvent("normal_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }

    /**
     * Logs success events, then the product's own extra_event when its report flag is missing or
     * true, saves the product name, shows the success toast and closes the page; a lookup failure
     * only skips the extra event.
     */
    private fun payOk() {
        EventLogger.logEventWithParams("app_user_pay_success", getPayParams());
        EventLogger.logEvent("normal_premium_pay_success");

        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_success_popup", getPayParams())
            EventLogger.logEvent("normal_user_pay_success_popup")
        }
        try {
            val p = ProductLookup.findProductByCode(currProductCode)
            if (p.report_event == null || p.report_event == true) {
                if (!p.extra_event.isNullOrEmpty()) {
                    EventLogger.logEventWithParams(p.extra_event!!, getPayParams())
                    if (p.extra_event == "app_user_pay_success_trial") {
                    }
                }
            }
        } catch (ignore: Throwable) {
        }
        if (::currProductName.isInitialized) {
            UserSettings.setBuyProductName(currProductName)
        }
        ToastUtils.show(getString(R.string.pay_succ))
        finish()
    }

    /**
     * Creates an Alipay order, then runs the SDK's payV2 on the IO dispatcher because it blocks
     * until the user finishes. payOk runs only when the status is "9000" and checkPayResult
     * confirms the order with the server; every other outcome goes to payFail.
     */
    private fun startAliPay() {
        if (!::currProductCode.isInitialized) return
        launch {
            val pd = PayLoadingDialog()
            pd.show(supportFragmentManager, "")
            val result = ApiService.createOrder(currProductCode, "alipay")
            pd.dismiss()
            if (result.isSuccess) {
                val resultStatus = withContext(Dispatchers.IO) {
                    val alipay = PayTask(this@VipActivity2)
                    val rs = alipay.payV2(result.payInfo(), true)
                    PayResultParser(rs).parse()
                }
                println("qglog resultStatus=$resultStatus")
                var isPaid = false
                if (resultStatus == "9000") {
                    isPaid = ApiService.checkPayResult(result.code())
                }
                if (isPaid) {
                    payOk()
                } else {
                    payFail()
                }
            } else {
                // VIP提示
                if (result.code() == "vip") {
                    ToastUtils.show("您已经是VIP会员，无需重复购买")
                    finish()
                    return@launch
                }
                payFail()
            }
        }
    }

    /**
     * Logs the close event, stops the animation and the countdown, then unregisters the receiver;
     * that call throws if registration never happened, for example when the page closes before
     * initView's coroutine gets that far, so the error is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventLogger.logEventWithParams("app_user_close_premium_page", getPayParams())
        stopAnim()
        handler.removeCallbacksAndMessages(null)
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Closing never exits directly: the dialog's confirm starts a popup payment with the method
     * and product code it supplies, and its close finishes the page.
     */
    private fun closePage() {
        val d = DiscountDialog(false, getPayParams(), object : DiscountDialog.Callback {
            override fun buy(isWxPay: Boolean, productCode: String) {
                currPayTypeIsWx = isWxPay
                currProductCode = productCode
                currProductName = ProductLookup.findProductByCode(productCode)?.name ?: currProductName
                startPay(true)
            }

            override fun close() {
                finish()
            }
        })
        d.show(supportFragmentManager, "")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through the same dialog as the close button, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * When the selected product declares a single method, "wechat" or "alipay", both method rows
     * are hidden and the choice is forced to it; any other value shows both rows and keeps the
     * user's choice. Nothing happens until a product is selected.
     */
    private fun showPayMethod() {
        if (::currProductCode.isInitialized && currProductCode.isNotEmpty()) {
            val product = ProductLookup.findProductByCode(currProductCode)
            if (product.support_method == "wechat" || product.support_method == "alipay") {
                binding.rlWx.visibility = View.GONE
                binding.rlAli.visibility = View.GONE
                if (product.support_method == "alipay") {
                    currPayTypeIsWx = false
                } else if (product.support_method == "wechat") {
                    currPayTypeIsWx = true
                }
            } else {
                binding.rlWx.visibility = View.VISIBLE
                binding.rlAli.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Action "wxPaySucc" leads to payOk; any other non-empty action, which the filter limits to
     * "wxPayErr", leads to payFail.
     */
    private val wxPayReceiver: BroadcastReceiver = @SuppressLint("UnsafeProtectedBroadcastReceiver")
    object : BroadcastReceiver() {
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

    /**
     * Registered as not exported, so only broadcasts from this app reach the receiver; onDestroy
     * unregisters it.
     */
    private fun initWxReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("wxPaySucc")
        intentFilter.addAction("wxPayErr")
        ContextCompat.registerReceiver(this, wxPayReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
