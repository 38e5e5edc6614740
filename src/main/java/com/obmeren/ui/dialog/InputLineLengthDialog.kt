/*
 * Asks for a real-world length and its unit in a dialog, and hands both to the callback on
 * confirm. Tapping the unit row toggles a dropdown of four options. Picking one hides the
 * dropdown, stores the unit code in the unit field and updates the label and input hint to match.
 * Confirm rejects blank input with a toast; otherwise it logs, dismisses and passes the parsed
 * Float together with the current unit code.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import app.util.EventLogger
import app.util.ScanUtils
import app.util.ToastUtils
import com.obmeren.gr.master.R
import com.obmeren.gr.master.databinding.DialogInputLineLengthBinding
import com.obmeren.ui.base.MyBaseDialog

class InputLineLengthDialog(val callback: Callback?) :
    MyBaseDialog() {
    constructor() : this(null)

    /**
     * This is the unit code sent to the callback. It starts as "cm" and only the four option
     * listeners replace it, so a user who never opens the dropdown confirms in centimetres.
     */
    private var unit = "cm";
    private lateinit var binding: DialogInputLineLengthBinding
    override fun getBindView(): View {
        binding = DialogInputLineLengthBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        // cancel
        binding.tvCancel.setOnClickListener {
            it.anim {
                dismiss()
            }
        }

        binding.rlUnit.setOnClickListener {
            // The toggle tests for GONE rather than VISIBLE, and the arrow drawable flips to match
            // the new state.
            if (binding.llUnit.visibility == View.GONE) {
                binding.llUnit.visibility = View.VISIBLE
                binding.ivArrow.setImageResource(R.drawable.arrow_icon_area_up)
            } else {
                binding.llUnit.visibility = View.GONE
                binding.ivArrow.setImageResource(R.drawable.arrow_icon_area_down)
            }
        }
        binding.tvMM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "mm"
            binding.tvUnit.text = "毫米(mm)"
            binding.etInput.hint = "请注意单位是毫米"
        }
        binding.tvCM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "cm"
            binding.tvUnit.text = "厘米(cm)"
            binding.etInput.hint = "请注意单位是厘米"
        }
        binding.tvM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "m"
            binding.tvUnit.text = "米(m)"
            binding.etInput.hint = "请注意单位是米"

        }
        binding.tvKM.setOnClickListener {
            binding.llUnit.visibility = View.GONE
            unit = "km"
            binding.tvUnit.text = "千米(km)"
            binding.etInput.hint = "请注意单位是千米"
        }
        // confirm
        binding.tvConfirm.setOnClickListener {
            it.anim {
                // 健壮判断
                val input = binding.etInput.text.toString().trim()
                if (input.toFloatOrNull() == null) {
                    ToastUtils.show("请输入实际长度")
                    return@anim
                }
                EventLogger.logEvent("area_measure_user_confirm_length")
                dismiss()
                callback?.call(input.toFloat(),unit)
            }
        }
    }

    override fun initView() {
        super.initView()
        // The keyboard request is posted to the main handler with a 50 ms delay instead of being
        // called directly as the height dialog does.
        ScanUtils.mainHandler.postDelayed({
            ScanUtils.showKeyboardDelayed(binding.etInput)
        },50)
        EventLogger.logEvent("side_popup_show")
    }

    interface Callback {
        fun call(length: Float,unit:String)
    }
}
