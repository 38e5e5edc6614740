/*
 * Asks for confirmation before a reset. Cancel only closes the dialog, while confirm closes it and
 * then calls the optional callback's reset().
 */
package com.obmeren.ui.dialog

import android.view.View
import com.obmeren.gr.master.databinding.DialogResetConfirmBinding
import com.obmeren.ui.base.MyBaseDialog

class ResetConfirmDialog(val callback: Callback?) : MyBaseDialog() {

    private lateinit var binding: DialogResetConfirmBinding

    /**
     * Without a callback, confirming only dismisses the dialog.
     */
    constructor() : this(null)

    override fun getBindView(): View {
        binding = DialogResetConfirmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            callback?.reset()
        }

    }

    interface Callback {
        fun reset()
    }
}
