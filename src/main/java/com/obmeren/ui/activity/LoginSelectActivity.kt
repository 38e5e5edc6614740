/*
 * Presents a choice of login methods and logs that the choice was shown. The phone option hands
 * off to LoginHelper.loginOrVerify with false and null, then closes this screen. The other option
 * logs its choice event and starts the Huawei ID sign-in, whose result logs the account in.
 */
package com.obmeren.ui.activity

import android.content.Intent
import android.view.View
import com.huawei.hms.support.account.AccountAuthManager
import com.obmeren.gr.master.databinding.ActivityLoginSelectBinding
import com.obmeren.ui.base.MyBaseActivity
import app.iap.IapHelper
import app.util.EventLogger
import app.util.LoginHelper
import app.util.ToastUtils
import kotlinx.coroutines.launch

class LoginSelectActivity:MyBaseActivity() {

    private lateinit var binding:ActivityLoginSelectBinding

    override fun getBindView(): View {
        binding = ActivityLoginSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
//        华为登录
        binding.tvHw.setOnClickListener {
            EventLogger.logEvent("user_choose_huawei")
            hwLogin()
        }
//        手机号登录
        binding.tvPhone.setOnClickListener {
            LoginHelper.loginOrVerify(false, null)
            // Finishing right after the hand-off removes this chooser from the back stack, so
            // going back does not return to it.
            finish()
        }
    }

    override fun initView() {
        super.initView()
        EventLogger.logEvent("login_choice_show")
    }

    private fun hwLogin() {
        IapHelper.signInWithHuawei(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10086) {
            // 处理华为登录结果: a refused sign-in is told, and the user stays signed out
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data)
            if (authAccountTask.isSuccessful) {
                launch { authAccountTask.result.handleAuthResult(this@LoginSelectActivity) }
            } else {
                ToastUtils.show("登录失败")
            }
        }
    }
}
