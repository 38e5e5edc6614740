/*
 * Takes a per-piece length and a company for a fixed piece count and shows a live total length. On
 * confirm it passes formatted summary strings to the callback. The count is shown in initView and
 * used by both the text watcher and the confirm handler. The no-argument constructor uses count 0
 * and no callback, so totals stay zero.
 */
package com.obmeren.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.obmeren.gr.master.databinding.DialogRemarkBinding
import com.obmeren.ui.base.MyBaseDialog

class RemarkDialog(val count: Int, val callback: Callback?) : MyBaseDialog() {

    private lateinit var binding: DialogRemarkBinding

    constructor() : this(0, null)

    override fun initListener() {
        super.initListener()

        // Only resets the displayed fields and sends nothing to the callback.
        binding.tvClear.setOnClickListener {
            binding.tvTotalLength.setText("")
            binding.etLength.setText("")
            binding.etCompany.setText("")
            binding.etRemark.setText("")
        }
        binding.etLength.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (text.toFloatOrNull() == null) {
                    binding.tvTotalLength.setText("")
                    return
                }
                // Uses the dialog's count, not the watcher's parameter of the same name. For
                // example, count 5 with input 2.5 shows 12.5.
                binding.tvTotalLength.setText((count * text.toFloat()).toString())
            }
        })

        binding.tvConfirm.setOnClickListener {
            val length = binding.etLength.text.toString().trim()
            val company = binding.etCompany.text.toString().trim()
            var tip1 = ""
            if (length.toFloatOrNull() != null) {
                tip1 =
                    "${count}\u6839/${length}\u7c73 | \u603b\u957f${count * length.toFloat()}\u7c73"
            }
            var unit = ""
            if (company.isNotEmpty()) {
                unit = " | $company"
            }
            dismiss()
            // info1 is the count, length and total text, or empty. info2 is the company after a
            // separator, or empty. info3 is always empty.
            callback?.call(tip1, unit, "")
        }

    }

    override fun getBindView(): View {
        binding = DialogRemarkBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.tvCount.text = count.toString()
    }

    interface Callback {
        fun call(info1: String, info2: String, info3: String)
    }
}
