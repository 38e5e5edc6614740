/*
 * Shows the auto-renewal service explanation screen. getBindView inflates the layout, initView
 * sets the title and logs a show event, and initListener wires close and the renewal-agreement
 * link, which logs a click before opening.
 */
package com.obmeren.ui.activity

import android.view.View
import app.anim.anim
import app.util.EventLogger
import app.util.ScanUtils
import com.obmeren.gr.master.databinding.ActivityAutoVipDescBinding
import com.obmeren.ui.base.MyBaseActivity

class AutoVipDescActivity : MyBaseActivity() {
    private lateinit var binding: ActivityAutoVipDescBinding
    override fun getBindView(): View {
        binding = ActivityAutoVipDescBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            // Closes at once, without the anim wrapper that the link uses.
            finish()
        }
        binding.tvAutoVipUrl.setOnClickListener {
            anim(it) {
                EventLogger.logEvent("user_click_premium_policy")
                ScanUtils.openRenewalAgreement()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.tvTitle.text = "自动续费服务说明"
        EventLogger.logEvent("premium_recommend_show")
    }
}
