/*
 * Small pieces the membership pages share: the agreement links under the buy button, the Huawei
 * purchase callback of the first-offer page and the Huawei sign-in that logs the account in.
 */
package com.obmeren.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.api.HuaweiLoginTask
import app.iap.IapHelper
import app.util.ScanUtils
import app.util.ToastUtils
import com.huawei.hms.support.account.result.AuthAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 《自动续费协议》 */
class AutoRenewSpan : ClickableSpan() {
    override fun onClick(widget: View) = ScanUtils.openRenewalAgreement()
}

/** 《会员服务协议》 */
class MemberServiceSpan : ClickableSpan() {
    override fun onClick(widget: View) = ScanUtils.openMembershipAgreement()
}

/** The membership agreement link (tvVipUrl), run after the press animation. */
object UrlClickAction : () -> Unit {
    override fun invoke() = ScanUtils.openMembershipAgreement()
}

/** Outcome of a Huawei in-app purchase on the first-offer page. */
class HuaweiCallback(private val activity: VipFirstActivity2) : IapHelper.PurchaseCallback {
    override fun onComplete() = activity.payOk()

    override fun fail(code: Int, msg: String?) = activity.payFail()
}

/**
 * After the Huawei sign-in screen: logs the account in on the server, then tells the app (the
 * "loginSucc" broadcast) as the other logins do.
 */
suspend fun AuthAccount.handleAuthResult(activity: Activity) {
    val ok = withContext(Dispatchers.IO) { HuaweiLoginTask(this@handleAuthResult).run() }
    if (ok) {
        ToastUtils.show("登录成功")
        activity.sendBroadcast(Intent("loginSucc"))
    } else {
        ToastUtils.show("登录失败")
    }
}
