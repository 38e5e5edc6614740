/*
 * Asks the user to confirm leaving. Cancel only closes the dialog, while confirm closes it and
 * then calls the optional callback's leave.
 */
package com.obmeren.ui.dialog

import android.view.View
import app.anim.anim
import com.obmeren.gr.master.databinding.DialogMapLeaveBinding
import com.obmeren.ui.base.BaseDialog

class MapLeaveDialog(private val callback: Callback?) : BaseDialog() {

    private lateinit var binding: DialogMapLeaveBinding

    interface Callback {
        fun leave()
    }

    /**
     * With this constructor the callback is null, so confirm only dismisses.
     */
    constructor() : this(null)

    override fun initListener() {
        super.initListener()
        binding.tvCancel.setOnClickListener {
            anim(it) {
                dismiss()
            }
        }
        binding.tvConfirm.setOnClickListener {
            anim(it) {
                dismiss()
                // Runs after dismiss has been requested.
                callback?.leave()
            }
        }
    }

    override fun layout(): View {
        return DialogMapLeaveBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }
}
