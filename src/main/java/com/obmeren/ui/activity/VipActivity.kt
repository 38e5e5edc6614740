/*
 * Shows a membership purchase page and takes payment for the chosen product through WeChat or
 * Alipay. The product list is read from BuyPrefs (fetched first if that cache is empty) and
 * parsed. Either the discount list or the regular list is then chosen by the time elapsed since
 * the first visit, and each product fills the price card at the same index. Selection state lives
 * in currProductCode, currProductName, currPayTypeIsWx and isPopup, which the click handlers, the
 * discount dialog and the payment methods all read and write. Alipay results come back inline,
 * while WeChat results arrive through a broadcast; both paths end in payOk or payFail.
 */
package com.obmeren.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.alipay.sdk.app.PayTask
import com.obmeren.bean.protoConstants
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.ActivityVipBinding
import com.obmeren.kbean.ProductInfo
import com.obmeren.kbean.ProductListResponseData
import com.obmeren.ui.base.MyBaseActivity
import com.obmeren.ui.dialog.DiscountDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.anim.anim
import app.api.ApiClient
import app.api.RepairTaskRunner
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
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VipActivity : MyBaseActivity() {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this page. The type extra is
         * later sent as the "premium" parameter of every logged event.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra("type", type)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVipBinding
    private var type: String = ""

    /**
     * Entries line up by index with the children of llPriceContain, and clickItem(index) relies on
     * that match.
     */
    private val allPrices = ArrayList<ProductInfo>()
    /**
     * Stays null until clickItem(0) runs or the discount dialog sets it. Both payment starters
     * return early while it is null.
     */
    private var currProductCode: String? = null
    private var currProductName: String? = null

    /**
     * True means WeChat and false means Alipay. It starts from the stored preference and can be
     * overridden by the product's supported method.
     */
    private var currPayTypeIsWx = AppSettings.isPayType()

    /**
     * Records whether the current payment began from the discount dialog, so that payOk and
     * payFail also log the popup events.
     */
    private var isPopup = false

    override fun getBindView(): View {
        binding = ActivityVipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener { closePage() }
        binding.llWx.setOnClickListener {
            currPayTypeIsWx = true
            changePayType()
        }
        binding.llAli.setOnClickListener {
            currPayTypeIsWx = false
            changePayType()
        }
        binding.rlBuy.setOnClickListener { view ->  anim(view) { clickBuy() } }
        binding.rlBuyBottomBtn.setOnClickListener { view ->  anim(view) { clickBuy() } }

        // When the top buy button's y position in the window drops to zero or below (scrolled past
        // the top edge), the sticky bottom bar is shown; otherwise it is hidden.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val rect = IntArray(2)
            binding.rlBuy.getLocationInWindow(rect)

            if(rect[1] > 0) { // 没有越界
                binding.rlBuyBottom.visibility = View.GONE
            }else{
                binding.rlBuyBottom.visibility = View.VISIBLE
            }
        }

        binding.tvVipUrl.setOnClickListener {  view -> anim(view) { ScanUtils.openMembershipAgreement() }  }

        if (ChannelUtil.isShowVipUrl()) {
            binding.tvVipUrl.visibility = View.VISIBLE
        }else {
            binding.tvVipUrl.visibility = View.GONE
        }
    }

    override fun initParams() {
        super.initParams()
        type = intent.getStringExtra("type") ?: ""
    }

    override fun initView() {
        super.initView()
        // The steps run in this order because changePayType needs currProductCode, which
        // clickItem(0) sets inside initPrice, before it can hide unsupported payment methods.
        launch {
            fixSize()
            initPrice()
            changePayType()
            initWxReceiver()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventLogger.logEventWithParams("normal_premium_page_close", getPayParams())

        // Registration happens inside the coroutine, so the receiver may not be registered yet.
        // Unregistering a receiver that is not registered throws, and the catch absorbs that.
        try {
            unregisterReceiver(wxPayReceiver)
        }catch (_: Throwable) { }
    }


    /**
     * Back goes through closePage, which shows the discount dialog instead of finishing at once.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun fixSize() {
        // Both buttons get the screen width minus 20dp and a 4.59:1 aspect ratio. For example, a
        // 1080 px screen at 3x density gives 1080 − 60 = 1020 px wide and 1020 / 4.59 ≈ 222 px
        // tall.
        val sWidth = ScanUtils.getScreenWidth() - ScanUtils.dpToPxInt(20.0)

        val layoutParamX = binding.rlBuy.getLayoutParams()
        layoutParamX.width = sWidth
        layoutParamX.height = (sWidth / 4.59f).toInt()
        binding.rlBuy.setLayoutParams(layoutParamX)

        val layoutParamX2 = binding.rlBuyBottomBtn.getLayoutParams()
        layoutParamX2.width = sWidth
        layoutParamX2.height = (sWidth / 4.59f).toInt()
        binding.rlBuyBottomBtn.setLayoutParams(layoutParamX2)
    }

    private suspend fun initPrice() {
        try {
            // An empty cache triggers a suspending fetch, and the cache is read again afterwards.
            if (BuyPrefs.getProduct().isEmpty()) {
                RepairTaskRunner.fetchProducts()
            }

            val response = ApiClient.parse(
                BuyPrefs.getProduct(),
                ProductListResponseData::class.java
            )

            // A negative value means no first-visit time is stored yet, so it is recorded only on
            // the first entry.
            if (AppSettings.getEnterVipPageTime() < 0) {
                AppSettings.markEnterVipPageTime()
            }

            var topPrice: ProductInfo

            allPrices.clear()

            // The elapsed time is in milliseconds and is compared directly with
            // category_discount_expire_in. For example, with a limit of 86400000 and a first visit
            // 2 hours ago, the discounts are shown; after 25 hours the primaries are shown.
            if (System.currentTimeMillis() - AppSettings.getEnterVipPageTime()  > response.category_discount_expire_in){
                 // The first entry feeds the top banner. An empty list throws here, and the catch
                 // closes the page.
                 topPrice = response.primaries[0]
                allPrices.addAll(response.primaries)
            }else {
                topPrice = response.discounts[0]
                allPrices.addAll(response.discounts)
            }

            initTop(topPrice)

            // Cards beyond the products listed are hidden.
            binding.llPriceContain.children.forEachIndexed { i, v -> v.visibility = if (i < allPrices.size) View.VISIBLE else View.GONE }
            // If there are more products than card views, getChildAt returns null and the cast
            // throws, which also ends in finish().
            allPrices.forEachIndexed { index: Int, price: ProductInfo ->
                val child: RelativeLayout = binding.llPriceContain.getChildAt(index) as RelativeLayout
                val linearLayout = child.getChildAt(0) as LinearLayout
                val title = linearLayout.getChildAt(0) as TextView
                val llChild1 = linearLayout.getChildAt(1) as LinearLayout
                val priceView = llChild1.getChildAt(1) as TextView
                val onPrice = linearLayout.getChildAt(2) as TextView
                val profit = linearLayout.getChildAt(3) as TextView

                // Assigning the flags outright leaves strike-through as the only paint flag on the
                // original-price text.
                onPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

                title.text = price.name
                priceView.text = price.price.toString()
                onPrice.text = price.desc
                profit.text = price.desc2

                child.setOnClickListener { _: View ->
                    clickItem(index)
                }
            }

            // The first card is preselected so that a product code exists before changePayType
            // runs.
            clickItem(0)

            EventLogger.logEventWithParams("app_premium_page_show", getPayParams())
            EventLogger.logEvent("normal_premium_page_show")
        }catch (_: Throwable) {
            finish()
        }
    }

    private fun initTop(price: ProductInfo) {
        // The threshold is price plus coupon_price. For example, price 30 with coupon_price 10
        // gives "满40立减10元" and "¥10". The !! throws on a null coupon_price, and initPrice's catch
        // handles it.
        var topString = "满" + (price.price + price.coupon_price!!.toInt()) + "立减" + price.coupon_price.toString() + "元"
        var priceText = "¥" + price.coupon_price
        binding.tvTop1.text = topString
        binding.tvTopPrice.text = priceText
    }

    /**
     * Updates the selected code and name, then restyles every card so that only the card at index
     * looks pressed.
     */
    private fun clickItem(index: Int) {
        val price = allPrices[index]

        currProductCode = price.code
        currProductName = price.name

        // The bottom label repeats the selected product's price and name.
        binding.tvBottomInfo.text = "立即开通（¥${price.price}/" + price.name + "）"

        binding.llPriceContain.children.forEachIndexed { currIndex, view ->
            val child = view as RelativeLayout
            val linearLayout = child.getChildAt(0) as LinearLayout
            val title = linearLayout.getChildAt(0) as TextView
            val llChild1 = linearLayout.getChildAt(1) as LinearLayout
            val price = llChild1.getChildAt(0) as TextView
            val unit = llChild1.getChildAt(1) as TextView
            val onPrice = linearLayout.getChildAt(2) as TextView
            val profit = linearLayout.getChildAt(3) as TextView

            title.setTextColor(Color.parseColor("#7B4535"))
            onPrice.setTextColor(Color.parseColor("#B49D85"))

            // The selected card swaps colors: price and unit turn dark and profit turns orange.
            // Other cards get the reverse.
            if (currIndex == index) {
                linearLayout.setBackgroundResource(R.drawable.price_bg_vip_press)
                price.setTextColor(Color.parseColor("#7B4535"))
                unit.setTextColor(Color.parseColor("#7B4535"))
                profit.setTextColor(Color.parseColor("#EEAB59"))
            } else {
                linearLayout.setBackgroundResource(R.drawable.price_bg_vip_default)
                price.setTextColor(Color.parseColor("#EEAB59"))
                unit.setTextColor(Color.parseColor("#EEAB59"))
                profit.setTextColor(Color.parseColor("#B49D85"))
            }
        }
    }

    /**
     * Passing isClickItem resets the choice to the stored preference. A product whose
     * support_method is "alipay" or "wechat" forces that method and shows only its option; any
     * other value shows both options and keeps the current choice.
     */
    private fun changePayType(isClickItem: Boolean = false) {
        if (isClickItem) {
            currPayTypeIsWx = AppSettings.isPayType()
        }

        // With no product chosen, option visibility is left unchanged and only the tick icons
        // update.
        if (!currProductCode.isNullOrEmpty()) {
            val supportMethod = ProductLookup.findProductByCode(currProductCode!!).support_method
            binding.llAli.visibility = View.GONE
            binding.llWx.visibility = View.GONE
            if (supportMethod == "alipay") {
                currPayTypeIsWx = false
                binding.llAli.visibility = View.VISIBLE
            } else if (supportMethod == "wechat") {
                currPayTypeIsWx = true
                binding.llWx.visibility = View.VISIBLE
            } else {
                binding.llAli.visibility = View.VISIBLE
                binding.llWx.visibility = View.VISIBLE
            }
        }

        if (currPayTypeIsWx) {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_press)
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_default)
        } else {
            binding.ivWx.setImageResource(R.drawable.tick_btn_vip_default)
            binding.ivAli.setImageResource(R.drawable.tick_btn_vip_press)
        }
    }

    private fun closePage() {
        // Buying from the dialog replaces the pay method and product code, then pays with isPopup
        // set to true. Closing the dialog finishes the page.
        val dialog = DiscountDialog(false, getPayParams(), object : DiscountDialog.Callback {
            override fun buy(isWx: Boolean, code: String) {
                currPayTypeIsWx = isWx
                currProductCode = code
                currProductName = ProductLookup.findProductByCode(code)?.name ?: currProductName
                startPay(true)
            }

            override fun close() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    private fun clickBuy() {
        EventLogger.logEventWithParams("app_user_click_pay", getPayParams())
        EventLogger.logEvent("normal_premium_user_click_pay")
        startPay()
    }

    private fun startPay(isPopup: Boolean = false) {
        this.isPopup = isPopup

        // When the channel requires login and the user is logged out, the login flow starts and
        // this payment attempt is dropped, so the user must tap buy again.
        if (ChannelUtil.isNeedLogin()) {
            if (!UserSettings.isLogin()) {
                LoginHelper.checkAndLogin(false, null)
                return
            }
        }

        if (currPayTypeIsWx) startWxPay() else startAliPay()
    }

    /**
     * Order data and price are stored in TempStrings before WeChat is launched, because the result
     * arrives later by broadcast rather than here.
     */
    private fun startWxPay() {
        if (currProductCode == null) return
        launch {
            val product = ProductLookup.findProductByCode(currProductCode!!)

            val order = RepairTaskRunner.fetchOrder(currProductCode!!, "wechat")

            var isSucc = false
            if (order.isSuccess) {
                TempStrings.firstText = "noErr"
                TempStrings.secondText = order.orderId()
                TempStrings.thirdText = product.price.toString()
                val req = PayReq()
                // A missing JSON key or an SDK exception is caught by runCatching, which leaves
                // isSucc false. In that case only the failure toast is shown, without payFail's
                // events.
                runCatching {
                    val js = JSONObject(order.payload())
                    req.appId = js.getString("appid")
                    req.partnerId = js.getString("partnerid")
                    req.prepayId = js.getString("prepayid")
                    req.nonceStr = js.getString("noncestr")
                    req.timeStamp = js.getString("timestamp")
                    req.packageValue = js.getString("package")
                    req.sign = js.getString("sign")

                    var api = WXAPIFactory.createWXAPI(this@VipActivity, protoConstants.wx_app_id)
                    api.sendReq(req)
                    // Success here only means the request was handed to WeChat, not that the
                    // payment completed.
                    isSucc = true
                }
            }

            if (!isSucc) ToastUtils.show(getString(R.string.pay_fail))
        }
    }

    private fun startAliPay() {
        if (currProductCode == null) return
        launch {
            var isSucc = false;
            val order = RepairTaskRunner.fetchOrder(currProductCode!!, "alipay")
            if (order.isSuccess) {
                // payV2 blocks until Alipay returns, so it runs on the IO dispatcher.
                val resultStatus = withContext(Dispatchers.IO) {
                    val alipay = PayTask(this@VipActivity)
                    PayResultParser(alipay.payV2(order.payload(), true)).parse()
                }
                println("qglog resultStatus=" + resultStatus)
                // A "9000" result status alone is not enough: the order must also be confirmed by
                // queryOrder before payOk runs.
                if (resultStatus == "9000") {
                    isSucc = RepairTaskRunner.queryOrder(order.orderId());
                }
            }

            if (isSucc) payOk() else payFail()
        }
    }


    private fun initWxReceiver() {
        val filter = IntentFilter()
        filter.addAction("wxPaySucc")
        filter.addAction("wxPayErr")
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, wxPayReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
    private val wxPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.isNullOrEmpty()) return
            // Any non-empty action other than "wxPaySucc" counts as a failure.
            if (TextUtils.equals(action, "wxPaySucc")) {
                payOk()
            }else {
                payFail()
            }
        }
    }


    private fun payOk() {
        EventLogger.logEventWithParams("app_user_pay_success", getPayParams())
        EventLogger.logEvent("normal_premium_pay_success")

        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_success_popup", getPayParams())
            EventLogger.logEvent("normal_user_pay_success_popup")
        }

        // Only set when a card was selected, because the discount dialog updates the code but not
        // the name.
        currProductName?.let { UserSettings.setBuyProductName(it) }

        ToastUtils.show(getString(R.string.pay_succ))
        finish()
    }

    private fun payFail() {
        EventLogger.logEventWithParams("app_user_pay_fail", getPayParams())
        EventLogger.logEventWithParams("normal_premium_pay_fail", getPayParams())

        if (isPopup) {
            EventLogger.logEventWithParams("app_user_pay_fail_popup", getPayParams())
            EventLogger.logEvent("normal_user_pay_fail_popup")
        }
        ToastUtils.show(getString(R.string.pay_fail))
    }

    /**
     * A new map is built on each call, holding only the type extra under "premium".
     */
    private fun getPayParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        params["premium"] = type
        return params
    }
}
