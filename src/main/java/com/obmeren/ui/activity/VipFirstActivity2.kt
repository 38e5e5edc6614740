/*
 * Runs a membership purchase page that reads the cached product list, shows either a single timed
 * offer or a row of price cards, and starts a payment through WeChat, Alipay or Huawei in-app
 * purchase. After the views are sized, the chosen payment group (WeChat or Alipay) filters the
 * products, and the selected card sets currProductCode. Most other methods read that product code.
 * Results come back in three ways: a broadcast for WeChat, activity results for the Alipay app and
 * Huawei, or a direct SDK return for Alipay. Each outcome ends in payOk or payFail, which log
 * analytics and, on success, close the page.
 */
package com.obmeren.ui.activity

import android.animation.ValueAnimator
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
import com.bumptech.glide.Glide
import com.huawei.hms.support.account.AccountAuthManager
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityVipFirst2Binding
import com.obmeren.gr.master.databinding.ItemVipBinding
import com.obmeren.kbean.ProductInfo
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.HwBuyTipDialog
import com.obmeren.ui.dialog.VipSubscribeCloseDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import app.anim.anim
import app.api.ApiClient
import app.api.PayApi
import app.iap.IapHelper
import app.prefs.AppSettings
import app.prefs.BuyPrefs
import app.prefs.TempStrings
import app.prefs.UserSettings
import app.util.ChannelUtil
import app.util.EventLogger
import app.util.LoginHelper
import com.obmeren.util.PriceUtil
import app.util.ProductLookup
import app.util.ScanUtils
import app.util.TimeFormatter
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VipFirstActivity2 : MyBaseActivity() {

    /**
     * State of the agreement checkbox; startPay only goes straight to payment for a subscription
     * product when this is true, otherwise it asks through HwBuyTipDialog first.
     */
    private var tick = false

    private lateinit var binding: ActivityVipFirst2Binding

    private var animator: ValueAnimator? = null

    /**
     * Set from currProductCode only when startPay runs, so getPayParams adds a price to analytics
     * only after the first purchase attempt.
     */
    private var payProductCode: String = ""

    /**
     * Index of the selected price card; it survives a reload of allPrices, so switching payment
     * group reselects the same position, which must still exist in the new list.
     */
    private var preIndex = 0

    /**
     * Products shown as price cards, filled only in the expired branch of initInfo; clickItem
     * indexes into it directly.
     */
    private val allPrices = arrayListOf<ProductInfo>()

    /**
     * Accessing this before clickItem, initInfo or the close dialog assigns it throws, which is
     * why the pay starters check isInitialized.
     */
    private lateinit var currProductCode: String

    private var currProductName: String? = null

    private var isPopup = false

    /**
     * Order id kept for the Alipay app flow so onActivityResult can verify it; an empty value
     * skips that check.
     */
    private var globalOrderId = ""

    /**
     * True means the WeChat product group is shown and preselected; its starting value comes from
     * AppSettings.isPayType().
     */
    private var showGroupIsWx: Boolean =
        AppSettings.isPayType()

    /**
     * Suspends because initInfo may fetch the product list; the ticks set here are reset and set
     * again by showPayMethod once initInfo reselects a product.
     */
    private suspend fun changePayType() {
        if (showGroupIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_icon_vip_press_v3)
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default)
        } else {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default)
            binding.ivAli.setImageResource(R.drawable.tick_icon_vip_press_v3)
        }
        initInfo()
    }

    /**
     * Collects products whose support_group is alipay or huawei, primaries first and then
     * discounts, so Huawei products appear in both payment groups.
     */
    private fun getAliGroup(): List<ProductInfo> {
        val list = arrayListOf<ProductInfo>()
        val data = ApiClient.parse(
            BuyPrefs.getProduct(),
            ProductListResponseData::class.java
        )
        data.primaries.forEach {
            val group = it.support_group ?: ""
            val b1 = group == "alipay"
            val b5 = group == "huawei"
            if (b1 || b5) {
                list.add(it)
            }
        }
        data.discounts.forEach {
            val group = it.support_group ?: ""
            val b1 = group == "alipay"
            val b5 = group == "huawei"
            if (b1 || b5) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Same filter as getAliGroup but for the wechat group; initInfo also takes element 0 of this
     * list for the single offer, so an empty list throws there and the page closes.
     */
    private fun getWxGroup(): List<ProductInfo> {
        val list = arrayListOf<ProductInfo>()
        val data = ApiClient.parse(
            BuyPrefs.getProduct(),
            ProductListResponseData::class.java
        )
        data.primaries.forEach {
            val group = it.support_group ?: ""
            val b1 = group == "wechat"
            val b5 = group == "huawei"
            if (b1 || b5) {
                list.add(it)
            }
        }
        data.discounts.forEach {
            val group = it.support_group ?: ""
            val b1 = group == "wechat"
            val b5 = group == "huawei"
            if (b1 || b5) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Checks support_method rather than support_group, and any parse failure counts as no Huawei
     * product.
     */
    private fun isContainHwProduct(): Boolean {
        try {
            val data = ApiClient.parse(
                BuyPrefs.getProduct(),
                ProductListResponseData::class.java
            )
            data.primaries.forEach {
                if (it.support_method.contains("huawei")) {
                    return true
                }
            }
            data.discounts.forEach {
                if (it.support_method.contains("huawei")) {
                    return true
                }
            }
        } catch (_: Throwable) {
        }
        return false
    }

    /**
     * Length of the discount window read from the product list; it stays 0 until initInfo runs, so
     * isExpire is true before then.
     */
    private var maxTime = 0L
    /**
     * Compares time since the page was first entered with maxTime; for example, entered 300000 ms
     * ago with maxTime 600000 gives false, so the single offer is still shown.
     */
    private fun isExpire(): Boolean {
        return System.currentTimeMillis() - AppSettings.getEnterVipPageTime() > maxTime
    }

    /**
     * Makes allPrices[index] the current product and updates the label, the card colours, the
     * payment rows and the agreement text; index must be inside allPrices.
     */
    private fun clickItem(index: Int) {
        preIndex = index
        val info = allPrices[index]
        currProductCode = info.code
        currProductName = info.name
        if (info.desc2.isEmpty()) {
            binding.tvLabel.visibility = View.INVISIBLE
        } else {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvLabel.text = info.desc2
        }
        // Card views were added in allPrices order by initPrice, so the child index matches the
        // product index.
        binding.llPriceContain.children.forEachIndexed { i, view ->
            val llBg = view.findViewById<LinearLayout>(R.id.llBg)
            val tvName = view.findViewById<TextView>(R.id.tvName)
            val tvPricePre = view.findViewById<TextView>(R.id.tvPricePre)
            val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
            val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
            val tvOriginPrice = view.findViewById<TextView>(R.id.tvOriginPrice)
            if (i == preIndex) {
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
        showPayMethod()
        showBottomDesc()
    }

    /**
     * Rebuilds the card row from allPrices and then reselects preIndex, which also refreshes the
     * payment rows through clickItem.
     */
    private fun initPrice() {
        binding.llPriceContain.removeAllViews()
        val gap = ScanUtils.dpToPxInt(12.0)
        val defaultWidth = (ScanUtils.getScreenWidth() / 3.2).toInt()
        // The card width is the larger of screen/3.2 and (screen − 48dp)/3; on a 1080 px screen at
        // density 3 that is max(337, 312) = 337 px, and the height becomes 393 px.
        val minWidth = (ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(48.0)) / 3
        // 实际宽度
        val realWidth = if (defaultWidth < minWidth) {
            minWidth
        } else {
            defaultWidth
        }
        // 固定高宽比，所以有了宽度就直接知道下面的高度了
        val realHeight = (realWidth * 1.168).toInt()
        // Each card shows the trial price when one exists and the regular price otherwise.
        allPrices.forEachIndexed { index, info ->
            val ib = ItemVipBinding.inflate(layoutInflater)
            ib.tvName.text = info.name
            ib.tvPrice.text = PriceUtil.getPrice(info.trial_price ?: info.price)
            ib.tvDesc.text = info.title
            // Assigning flags replaces every other paint flag with strike-through, so the original
            // price is always drawn crossed out.
            ib.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            ib.tvOriginPrice.text = info.desc
            val layoutParams = LinearLayout.LayoutParams(
                realWidth,
                realHeight,
            )
            // Only the second card gets side margins, which puts a 12dp gap on each side of the
            // middle card.
            if (index == 1) {
                layoutParams.leftMargin = gap
                layoutParams.rightMargin = gap
            }
            binding.llPriceContain.addView(
                ib.root,
                layoutParams
            )
            ib.root.setOnClickListener {
                clickItem(index)
            }
        }
        // Runs after every card exists, because clickItem recolours all children of
        // llPriceContain.
        clickItem(preIndex)
    }

    /**
     * Countdown renderer on the main thread: it formats maxTime into minute, second and
     * millisecond text and posts itself again every 17 ms. onDestroy removes its pending messages.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val minute = TimeFormatter.formatMinutes(maxTime)
            val second = TimeFormatter.formatSeconds(maxTime)
            val ms = TimeFormatter.formatMillis(maxTime)
            binding.tvMinute.text = minute
            binding.tvSecond.text = second
            binding.tvMs.text = ms
            // The loop stops once all three formatted parts read zero; with a maxTime of 0 the
            // first message is also the last.
            if (minute == "00" && second == "00" && ms == "000") {
                // 到数了
                return
            }
            sendEmptyMessageDelayed(1, 17L)
        }
    }

    /**
     * Fetches the product list only when the cache is empty; a failure at any step finishes the
     * activity instead of leaving a half-built page.
     */
    private suspend fun initInfo() {
        try {
            if (BuyPrefs.getProduct().isEmpty()) {
                PayApi.loadProductList()
            }
        } catch (_: Throwable) {
            finish()
            return
        }
        try {
            val data = ApiClient.parse(
                BuyPrefs.getProduct(),
                ProductListResponseData::class.java
            )
            // A negative stored entry time means none was recorded, so the first visit starts the
            // discount window now and later visits keep counting from that moment.
            if (AppSettings.getEnterVipPageTime() < 0L) {
                AppSettings.markEnterVipPageTime()
            }
            maxTime = data.category_discount_expire_in
            binding.rlOne.visibility = View.GONE
            binding.hs.visibility = View.GONE
            // Once the window has passed, the card row filtered by payment group is shown; inside
            // the window, only the single offer with its countdown is shown.
            if (isExpire()) {
                binding.hs.visibility = View.VISIBLE
                allPrices.clear()
                if (showGroupIsWx) {
                    allPrices.addAll(getWxGroup())
                } else {
                    allPrices.addAll(getAliGroup())
                }
                initPrice()
            } else {
                binding.rlOne.visibility = View.VISIBLE
                // The single offer always comes from the wechat/huawei group, whatever the
                // selected group, and its price falls back to 0.0 when there is no trial price.
                val info = getWxGroup()[0]
                currProductCode = info.code
                currProductName = info.name
                showPayMethod(true)
                showBottomDesc()
                if (info.desc2.isEmpty()) {
                    binding.tvLabel.visibility = View.INVISIBLE
                } else {
                    binding.tvLabel.visibility = View.VISIBLE
                    binding.tvLabel.text = info.desc2
                }
                binding.tvOneTitle.text = info.name
                binding.tvOnePrice.text = PriceUtil.getPrice(info.trial_price ?: 0.0)
                // Starts the countdown loop in handler; it keeps posting until the formatted time
                // reaches zero.
                handler.sendEmptyMessage(1)
            }
            EventLogger.logEventWithParams("app_premium_page_show", getPayParams())
            if (isExpire()) {
                EventLogger.logEvent("guide_total_premium_page_show")
            } else {
                EventLogger.logEvent("guide_premium_page_show")
            }
            // Every reload through changePayType starts a new pulse animator; startAnim cancels
            // the previous one first.
            startAnim()
        } catch (_: Throwable) {
            finish()
        }
    }

    /**
     * Products with no period show the plain link and hide the agreement checkbox. Products with a
     * period show the checkbox row, with both agreement titles made clickable.
     */
    private fun showBottomDesc() {
        val info = getProductInfo(currProductCode)
        if (info == null || info.period.isNullOrEmpty()) {
            binding.tvVipUrl.visibility = View.VISIBLE
            binding.llTick.visibility = View.GONE
        } else {
            binding.tvVipUrl.visibility = View.GONE
            binding.llTick.visibility = View.VISIBLE
            val text =
                "购买即同意《自动续费协议》和《会员服务协议》 ${info.label}"
            val spannableStringBuilder = SpannableStringBuilder(text)
            val us = AutoRenewSpan()
            val ss = MemberServiceSpan()
            // Each bracketed title is 8 characters long, brackets included, so the span from
            // indexOf to indexOf + 8 covers exactly that title.
            spannableStringBuilder.setSpan(
                us,
                text.indexOf("《自动续费协议》"),
                (text.indexOf("《自动续费协议》") + 8),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ss,
                text.indexOf("《会员服务协议》"),
                (text.indexOf("《会员服务协议》") + 8),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUrlDesc.movementMethod =
                LinkMovementMethod.getInstance()
            binding.tvUrlDesc.text = spannableStringBuilder
        }
    }

    /**
     * Parses the cached list on every call and scans primaries and then discounts; the last match
     * wins, so a discount with the same code overrides a primary, and an unknown code returns
     * null.
     */
    private fun getProductInfo(code: String): ProductInfo? {
        val pinData = ApiClient.parse(
            BuyPrefs.getProduct(),
            ProductListResponseData::class.java
        )
        var right: ProductInfo? = null
        pinData.primaries.forEach {
            if (it.code == code) {
                right = it
            }
        }
        // No early exit, so if a code appears twice, the discount entry is the one returned.
        pinData.discounts.forEach {
            if (it.code == code) {
                right = it
            }
        }
        return right
    }

    /**
     * The premium tag is always sent; the price is added only after startPay has set
     * payProductCode, and a failed lookup just leaves it out.
     */
    private fun getPayParams(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>()
        params["premium"] = "引导"
        try {
            if (payProductCode.isNotEmpty()) {
                val info = ProductLookup.findProductByCode(payProductCode)
                params["price"] = info.trial_price ?: info.price
            }
        } catch (_: Throwable) {
        }
        return params
    }

    /**
     * Hides every payment row and clears every tick, then rebuilds them for currProductCode;
     * isSingle is passed only by the single-offer branch of initInfo.
     */
    private fun showPayMethod(isSingle: Boolean = false) {
        binding.rlAli.visibility = View.GONE
        binding.rlWx.visibility = View.GONE
        binding.rlHw.visibility = View.GONE
        binding.rlAliSingle.visibility = View.GONE
        binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default)
        binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default)
        binding.ivHw.setImageResource(R.drawable.tick_btn_vip_default)
        // A Huawei-payable product shows only the Huawei row, ticked, and skips the WeChat and
        // Alipay logic.
        if (currProductCanHwPay()) {
            binding.rlHw.visibility = View.VISIBLE
            binding.ivHw.setImageResource(R.drawable.tick_icon_vip_press_v3)
            return
        }
        // In single-offer mode, a product whose support_method is exactly alipay gets the
        // standalone Alipay row and nothing else.
        if (isSingle) {
            val productFindByCode = getProductInfo(currProductCode)
            if (productFindByCode?.support_method == "alipay") {
                binding.rlAliSingle.visibility = View.VISIBLE
                return
            }
        }
        val productFindByCode = getProductInfo(currProductCode)
        if (productFindByCode?.label2?.contains("wechat") == true) {
            binding.rlWx.visibility = View.VISIBLE
        }
        if (productFindByCode?.label2?.contains("alipay") == true) {
            binding.rlAli.visibility = View.VISIBLE
        }
        // A comma in label2 means the product lists both methods, so the tick follows the selected
        // group. With one method, that method is ticked; for example, label2 "wechat,alipay" shows
        // both rows and ticks WeChat when showGroupIsWx is true.
        val b = productFindByCode?.label2
        if (b != null && b.contains(",")) {
            if (showGroupIsWx) {
                binding.ivWx.setImageResource(R.drawable.tick_icon_vip_press_v3)
            } else {
                binding.ivAli.setImageResource(R.drawable.tick_icon_vip_press_v3)
            }
        } else {
            if ((productFindByCode?.label2 ?: "") == "alipay") {
                binding.ivAli.setImageResource(R.drawable.tick_icon_vip_press_v3)
            } else if ((productFindByCode?.label2 ?: "") == "wechat") {
                binding.ivWx.setImageResource(R.drawable.tick_icon_vip_press_v3)
            }
        }
    }

    /**
     * Receives the WeChat result broadcast: wxPaySucc counts as success, any other non-empty
     * action (wxPayErr is the other registered one) counts as failure, and an empty action is
     * ignored.
     */
    private val wxPayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == null || action.isEmpty()) return
            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk()
            } else {
                payFail()
            }
        }
    }

    /**
     * Logs the failure under the page variant chosen by isExpire, adds popup-specific events when
     * the attempt came from the close dialog, and keeps the page open.
     */
    fun payFail() {
        EventLogger.logEventWithParams("app_user_pay_fail", getPayParams())
        if (isExpire()) {
            EventLogger.logEventWithParams("guide_total_premium_pay_fail", getPayParams())
        } else {
            EventLogger.logEventWithParams("guide_premium_pay_fail", getPayParams())
        }
        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_fail_popup", getPayParams())
            EventLogger.logEvent("guide_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }

    /**
     * On success it logs the same way as payFail, stores the bought product name if known, and
     * closes the page.
     */
    fun payOk() {
        EventLogger.logEventWithParams("app_user_pay_success", getPayParams())
        if (isExpire()) {
            EventLogger.logEvent("guide_total_premium_pay_success")
        } else {
            EventLogger.logEvent("guide_premium_pay_success")
        }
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
     * Both the close button and the back key lead here; the dialog can either buy a product it
     * offers or really close the page.
     */
    private fun closePage() {
        VipSubscribeCloseDialog(isContainHwProduct(), object : VipSubscribeCloseDialog.OnActionListener {
            override fun onBuy(code: String) {
                // A purchase from the dialog runs startPay with isPopup set, which skips the
                // agreement prompt for subscription products.
                currProductCode = code
                startPay(true)
            }

            override fun close() {
                // Sets a static flag on MainActivity before finishing, so the flag is set only
                // when the user closes from this dialog.
                MainActivity.fromFirstActivityClose = true
                finish()
            }
        }).show(supportFragmentManager, "")
    }

    /**
     * Registered as not exported, so only broadcasts from this app's own package reach
     * wxPayReceiver.
     */
    private fun initWxReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("wxPaySucc")
        intentFilter.addAction("wxPayErr")
        ContextCompat.registerReceiver(
            this,
            wxPayReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Sizes the page images from the screen width with fixed aspect ratios; for example, a 1080 px
     * banner gets a height of 1080 / 1.514726 = 713 px.
     */
    private fun initSize() {
        // banner
        val params = binding.banner.layoutParams
        params.width = ScanUtils.getScreenWidth()
        params.height = (ScanUtils.getScreenWidth() / 1.514726f).toInt()
        binding.banner.layoutParams = params

        // func
        val allSpaceWidth = ScanUtils.dpToPxInt(24.0)
        val realWidth = ScanUtils.getScreenWidth() - allSpaceWidth
        val params2 = binding.ivFunc.layoutParams
        params2.width = realWidth
        params2.height = (realWidth / 1.844).toInt()
        binding.ivFunc.layoutParams = params2

        // func2
        val params3 = binding.ivFunc2.layoutParams
        params3.width = realWidth
        params3.height = (realWidth / 1.145).toInt()
        binding.ivFunc2.layoutParams = params3

        // comment
        val params4 = binding.ivComment.layoutParams
        params4.width = realWidth
        params4.height = (realWidth * 2.12).toInt()
        binding.ivComment.layoutParams = params4

        // lott
        val params5 = binding.lott.layoutParams
        params5.width = ScanUtils.getScreenWidth()
        params5.height = (params5.width / 12.558).toInt()
        binding.lott.layoutParams = params5

        //一次一价的整个
        val allSpaceWidthOne = ScanUtils.dpToPxInt(40.0)
        val realWidthOne = ScanUtils.getScreenWidth() - allSpaceWidthOne
        val params6 = binding.rlOne.layoutParams
        params6.width = realWidthOne
        params6.height = (realWidthOne / 2.4).toInt()
        binding.rlOne.layoutParams = params6

        //阴影
        val params7 = binding.ivShadow.layoutParams
        params7.width = ScanUtils.getScreenWidth()
        params7.height = (params7.width / 15.88).toInt()
        binding.ivShadow.layoutParams = params7

    }

    /**
     * Creates binding, which every other method uses, so this must run before initListener and
     * initView touch any view.
     */
    override fun getBindView(): View {
        binding = ActivityVipFirst2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        // Tapping the agreement row flips tick and swaps the checkbox image to match.
        binding.llTick.setOnClickListener {
            tick = !tick
            binding.ivTick.setImageResource(if (tick) R.drawable.tick_icon_agree_press_22 else R.drawable.tick_icon_agree_default_22)
        }
        binding.ivClose.setOnClickListener {
            closePage()
        }
        binding.rlWx.setOnClickListener { view ->
            view.anim {
                // The group is switched inside the anim callback, so the product reload runs only
                // after the click animation.
                showGroupIsWx = true
                launch {
                    changePayType()
                }
            }
        }
        binding.rlAli.setOnClickListener { view ->
            view.anim {
                showGroupIsWx = false
                launch {
                    changePayType()
                }
            }
        }
        // Logs the click under the page variant before startPay, so the click is counted even when
        // a login gate or dialog stops the purchase.
        binding.rlBuy.setOnClickListener {
            EventLogger.logEventWithParams("app_user_click_pay", getPayParams())
            if (isExpire()) {
                EventLogger.logEvent("guide_total_premium_user_click_pay")
            } else {
                EventLogger.logEvent("guide_premium_user_click_pay")
            }
            startPay()
        }
        // The click is handled through an anim call with UrlClickAction.
        binding.tvVipUrl.setOnClickListener {
            it.anim(UrlClickAction)
        }
    }

    /**
     * The order matters: views are sized and decorated first, changePayType then loads products
     * and builds the offer UI, and the WeChat receiver is registered last.
     */
    override fun initView() {
        super.initView()
        launch {
            initSize()
            initBanner()
            initLott()
            changePayType()
            initWxReceiver()
        }
    }

    /**
     * Loads the Lottie animation and its images from assets and loops it forever; onDestroy
     * cancels it.
     */
    private fun initLott() {
        binding.lott.imageAssetsFolder = "vip_lott/images"
        binding.lott.setAnimation("vip_lott/data.json")
        binding.lott.repeatMode = LottieDrawable.RESTART //重新播放模式
        binding.lott.repeatCount = LottieDrawable.INFINITE //无限循环
        binding.lott.playAnimation()
    }

    /**
     * The banner pages show four fixed drawables loaded with Glide; the lifecycle observer ties
     * the banner to this activity.
     */
    private fun initBanner() {
        val bannerList =
            arrayListOf(
                R.drawable.vip_top_banner1,
                R.drawable.vip_top_banner2,
                R.drawable.vip_top_banner3,
                R.drawable.vip_top_banner4
            )
        binding.banner.setAdapter(object : BannerImageAdapter<Int>(bannerList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                Glide.with(this@VipFirstActivity2).load(data).into(holder!!.imageView)
            }
        }).addBannerLifecycleObserver(this)
    }

    /**
     * Handles three result codes: 100 is the return from the Alipay app, 4002 carries Huawei
     * purchase data, and 10086 carries a Huawei sign-in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a stored order id there is nothing to verify, so a return from the Alipay app is
        // ignored.
        if (requestCode == 100 && globalOrderId.isNotEmpty()) {
            launch {
                if (PayApi.checkOrderResult(globalOrderId)) {
                    payOk()
                } else {
                    payFail()
                }
            }
        } else if (requestCode == 4002 && resultCode == RESULT_OK && data != null) {
            launch {
                // The receipt is sent to the backend first; if that call throws, the coroutine
                // returns and IapHelper never handles the purchase.
                try {
                    // 第一步，先给后端发送校验，如果失败后续直接抛异常退出
                    PayApi.verifyHuaweiPurchase(
                        currProductCode,
                        ApiClient.toJson(IapHelper.parseVerifyReceipt(data)),
                    )
                } catch (_: Throwable) {
                    return@launch
                }
                // Failures while handling the purchase are swallowed; the outcome is reported
                // through HuaweiCallback.
                try {
                    // 第二步，处理购买结果
                    IapHelper.handlePurchaseResult(
                        this@VipFirstActivity2,
                        data,
                        getProductInfo(currProductCode)?.huawei_price_type,
                        HuaweiCallback(this@VipFirstActivity2)
                    )
                } catch (_: Throwable) {
                }
            }
        } else if (requestCode == 10086) {
            // 处理华为登录的结果
            val signInResult = AccountAuthManager.parseAuthResultFromIntent(data)
            // A failed or cancelled sign-in does nothing; a success goes on to AuthResultCoroutine
            // with the account.
            if (signInResult.isSuccessful) {
                val signInHuaweiId = signInResult.result
                launch {
                    signInHuaweiId.handleAuthResult(this@VipFirstActivity2)                }
            }
        }
    }

    private fun startAliPay() {
        launch {
            if (!::currProductCode.isInitialized) return@launch
            val idea = PayApi.getPayOrder(currProductCode, "alipay")
            if (idea.success) {
                // Clearing the id first means a later return with code 100 cannot re-check an
                // order from an earlier attempt.
                globalOrderId = ""
                // On the link path the result arrives in onActivityResult with code 100, and
                // globalOrderId holds the order to verify; if no app can open the link, only a
                // toast is shown.
                if (idea.payData.startsWith("alipays://")) {
                    // alipays 开头的，说明需要跳转
                    globalOrderId = idea.orderId
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(idea.payData)
                        startActivityForResult(intent, 100)
                    } catch (e: Throwable) {
                        ToastUtils.show("支付失败，确认下手机是否有安装支付宝")
                    }
                } else {
                    // payV2 blocks, so it runs on the IO dispatcher, and only the resultStatus
                    // entry of the result map is kept.
                    val aliPayResult = withContext(Dispatchers.IO) {
                        PayTask(this@VipFirstActivity2).payV2(idea.payData, true)["resultStatus"]
                    }
                    // Even a 9000 status counts as paid only after the backend confirms the order;
                    // any other status fails at once.
                    if (aliPayResult == "9000") {
                        val checkSuccess = PayApi.checkOrderResult(
                            idea.orderId
                        )
                        if (checkSuccess) {
                            ToastUtils.show(getString(R.string.pay_succ))
                            payOk()
                        } else {
                            payFail()
                        }
                    } else {
                        payFail()
                    }
                }
            } else {
                payFail()
            }
        }
    }

    /**
     * Requests a WeChat order, keeps its details in TempStrings, and hands a PayReq built from the
     * order's JSON to the WeChat SDK; the final result arrives through wxPayReceiver.
     */
    private fun startWxPay() {
        launch {
            if (!::currProductCode.isInitialized) return@launch
            val product = ProductLookup.findProductByCode(currProductCode)
            val order = PayApi.getPayOrder(currProductCode, "wechat")
            var success = false
            // An order request that does not succeed leaves success false and only shows the
            // failure toast, without the analytics payFail would log.
            if (order.success) {
                // 存放订单号
                TempStrings.firstText = "noErr"
                TempStrings.secondText = order.orderId
                TempStrings.thirdText = product.price.toString()
                val req = com.tencent.mm.opensdk.modelpay.PayReq()
                try {
                    // A missing key in payData throws before sendReq, so no request is sent and
                    // the failure toast appears.
                    val jsn = JSONObject(order.payData)
                    req.appId = jsn.getString("appid")
                    req.partnerId = jsn.getString("partnerid")
                    req.prepayId = jsn.getString("prepayid")
                    req.nonceStr = jsn.getString("noncestr")
                    req.timeStamp = jsn.getString("timestamp")
                    req.packageValue = jsn.getString("package")
                    req.sign = jsn.getString("sign")
                    val wxapi =
                        WXAPIFactory.createWXAPI(this@VipFirstActivity2, protoConstants.wx_app_id)
                    // Sending the request counts as success here; whether the payment went through
                    // is decided later by the broadcast.
                    wxapi.sendReq(req)
                    success = true
                } catch (_: Throwable) {
                }
            }
            // This toast covers both a failed order request and a malformed payData.
            if (!success) {
                ToastUtils.show(getString(R.string.pay_fail))
            }
        }
    }

    /**
     * Pulses the buy button: it shrinks to 95% and grows back over 600 ms, looping until stopAnim
     * cancels it.
     */
    private fun startAnim() {
        stopAnim()
        val mAninku = ValueAnimator.ofFloat(1f, 0.95f, 1f)
        animator = mAninku
        mAninku.setDuration(600L)
            .addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                binding.rlBuy.scaleX = value
                binding.rlBuy.scaleY = value
            }
        // 设置动画重复次数
        // ValueAnimator.INFINITE 无限循环
        mAninku.setRepeatCount(ValueAnimator.INFINITE)
        mAninku.setRepeatMode(ValueAnimator.RESTART)
        mAninku.start()
    }

    /**
     * Cancels only the most recent animator started by startAnim.
     */
    private fun stopAnim() {
        animator?.cancel()
    }

    /**
     * Logs the close event under the page variant and then releases the receiver, the countdown
     * messages, the Lottie animation and the pulse animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isExpire()) {
            EventLogger.logEventWithParams("guide_total_premium_page_close", getPayParams())
        } else {
            EventLogger.logEventWithParams("guide_premium_page_close", getPayParams())
        }
        // The receiver is registered inside a coroutine that may not have reached that step, so
        // failures here are ignored.
        try {
            unregisterReceiver(wxPayReceiver)
        } catch (_: Throwable) {
        }
        // Removing all messages ends the countdown loop, which would otherwise keep posting
        // itself.
        handler.removeCallbacksAndMessages(null)
        try {
            binding.lott.cancelAnimation()
        } catch (_: Throwable) {
        }
        stopAnim()
    }

    /**
     * Dispatches on support_method; a value other than wechat, huawei or alipay starts nothing.
     */
    private fun startBuyNext(info: ProductInfo) {
        val payType = info.support_method
        if (payType == "wechat") {
            // 微信支付
            startWxPay()
        } else if (payType == "huawei") {
            // 华为支付
            if (AppSettings.getHwIapSupport() == 0) {
                // A stored Huawei support value of 0 sends the user to sign in first, and the
                // result comes back with code 10086; any other value launches the purchase
                // directly.
                IapHelper.signInWithHuawei(this@VipFirstActivity2)
            } else {
                IapHelper.launchPurchase(this@VipFirstActivity2, info.code, info.huawei_price_type)
            }
        } else if (payType == "alipay") {
            // 支付宝
            startAliPay()
        }
    }

    /**
     * True only when support_method exists and contains huawei; an unknown code gives false.
     */
    private fun currProductCanHwPay(): Boolean {
        val info = getProductInfo(currProductCode)
        return info?.support_method?.contains("huawei") ?: false
    }

    /**
     * Checks login, logs trial analytics, and then either pays directly or asks for agreement
     * first.
     */
    private fun startPay(isPopup: Boolean = false) {
        // 记录是否是弹出框里面触发的
        this.isPopup = isPopup
        // On channels that require login, a logged-out user is sent to log in and the purchase
        // stops; the user must tap buy again afterwards.
        val needLogin = ChannelUtil.isNeedLogin()
        if (needLogin && !UserSettings.isLogin()) {
            // 需要登录时先登录
            LoginHelper.checkAndLogin(false, null)
            return
        }
        // The trial click event is logged only when report_event is null or true and extra_event
        // equals the trial success event; lookup errors are ignored.
        try {
            payProductCode = currProductCode
            val info = ProductLookup.findProductByCode(currProductCode)
            val b1 = info.report_event
            if (b1 == null || b1) {
                if (!info.extra_event.isNullOrEmpty()) {
                    if (info.extra_event == "app_user_pay_success_trial") {
                        EventLogger.logEvent("app_user_click_pay_trial")
                    }
                }
            }
        } catch (_: Throwable) {
        }
        // The non-null assertion means a product code missing from the cached list throws here.
        val b = getProductInfo(currProductCode)!!
        // Non-subscription products and purchases from the close dialog skip the agreement check.
        if (b.period.isNullOrEmpty() || isPopup) {
            startBuyNext(b)
        } else {
            if (tick) {
                startBuyNext(b)
            } else {
                // Without agreement, the dialog's confirm action ticks the checkbox and then
                // continues the purchase.
                HwBuyTipDialog(
                    b.title, b.name, b.price
                ) {
                    tick = true
                    binding.ivTick.setImageResource(R.drawable.tick_icon_agree_press_22)
                    startBuyNext(b)
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * The back key opens the close dialog instead of leaving directly and reports the event as
     * handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
