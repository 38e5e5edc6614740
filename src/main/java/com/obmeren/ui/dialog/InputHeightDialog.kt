/*
 * Collects the user's height in a dialog. initView opens the keyboard on the input field and logs
 * that the popup was shown. The confirm button checks the text, stores it in AppSettings, marks
 * the first height entry as done, logs the events and dismisses the dialog. The optional callback
 * runs only after a successful confirm, once the dialog has been dismissed.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import app.prefs.AppSettings
import app.util.EventLogger
import app.util.ScanUtils
import com.obmeren.gr.master.databinding.DialogInputHeightBinding
import com.obmeren.ui.base.MyBaseDialog

class InputHeightDialog(private val callback: Callback?) : MyBaseDialog() {

    /**
     * The no-argument constructor leaves the callback null, so confirming only saves and
     * dismisses.
     */
    constructor() : this(null)

    private lateinit var binding: DialogInputHeightBinding
    override fun getBindView(): View {
        binding = DialogInputHeightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvConfirm.setOnClickListener {
            it.anim {
                // 健壮判断
                val input = binding.etInput.text.toString().trim()
                if (input.isEmpty()) {
                    binding.llTip.visibility = View.VISIBLE
                    return@anim
                } else {
                    binding.llTip.visibility = View.INVISIBLE
                }
                // Both bounds are inclusive, so 120 and 250 pass, while 119.9 or 251 show the tip
                // again and keep the dialog open.
                if (input.toDoubleOrNull()?.let { it > 250 || it < 120 } != false) {
                    binding.llTip.visibility = View.VISIBLE
                    return@anim
                }
                kotlin.runCatching {
                    AppSettings.setManHeight(input.toDouble().toInt())
                    AppSettings.markFirstInputHeightDone()
                }
                EventLogger.logEvent("user_inpput_height")
                EventLogger.logEvent("user_confirm_height")
                dismiss()
                callback?.call()
            }
        }
    }

    override fun initView() {
        super.initView()
        ScanUtils.showKeyboardDelayed(binding.etInput)
        EventLogger.logEvent("height_popup_show")
    }

    interface Callback {
        fun call()
    }
}
