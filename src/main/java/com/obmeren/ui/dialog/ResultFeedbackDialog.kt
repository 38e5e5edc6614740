/*
 * Shows a feedback prompt that logs an analytics event when it appears and when either button is
 * tapped. Both buttons dismiss the prompt, and only the feedback button then hands control to the
 * optional callback.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import app.util.EventLogger
import com.obmeren.gr.master.databinding.DialogResultFeedBackBinding
import com.obmeren.ui.base.BaseDialog

class ResultFeedbackDialog(private val callback: Callback?) : BaseDialog() {

    private lateinit var binding: DialogResultFeedBackBinding

    /**
     * Without a callback, a feedback tap still logs and dismisses but notifies no one.
     */
    constructor() : this(null)

    override fun layout(): View {
        binding = DialogResultFeedBackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener {
            it.anim {
                EventLogger.logEvent("dissatisfied_click_cancel")
                dismiss()
            }
        }
        binding.tvFeedback.setOnClickListener {
            it.anim {
                EventLogger.logEvent("dissatisfied_click_feedback")
                dismiss()
                // Runs after dismiss, so the receiver acts while the dialog is already closing.
                callback?.onFeedback()
            }
        }
    }

    override fun initView() {
        super.initView()
        EventLogger.logEvent("dissatisfied_popup_show")
    }

    interface Callback {
        fun onFeedback()
    }
}
