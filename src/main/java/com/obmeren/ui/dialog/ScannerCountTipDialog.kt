/*
 * Shows a tip with a toggle. Confirm saves the inverse of the toggle as the count-result tip
 * setting, while the close icon dismisses without saving anything.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import app.prefs.AppSettings
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogScannerCountTipBinding
import com.obmeren.ui.base.MyBaseDialog

class ScannerCountTipDialog : MyBaseDialog() {

    private lateinit var binding: DialogScannerCountTipBinding

    override fun getBindView(): View {
        binding = DialogScannerCountTipBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Starts true, so confirming without touching the toggle saves false.
     */
    private var tick = true

    override fun initListener() {
        super.initListener()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.llTick.setOnClickListener {
            tick = !tick
            // The image is swapped on every tap, so it stays in step with the flag.
            binding.ivTick.setImageResource(if (tick) R.drawable.tick_btn_num_press else R.drawable.tick_btn_num_default)
        }
        binding.tvConfirm.setOnClickListener {
            it.anim {
                AppSettings.setScannerCountResultTip(!tick)
                dismiss()
            }
        }
    }
}
