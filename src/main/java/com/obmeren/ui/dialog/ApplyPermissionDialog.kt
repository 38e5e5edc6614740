/*
 * Shows a dialog whose text is the given prefix plus a fixed suffix; tapping the open button
 * animates, dismisses the dialog, then notifies the optional callback.
 */
package com.obmeren.ui.dialog

import android.view.View
import android.widget.RelativeLayout
import app.anim.anim
import com.obmeren.gr.master.databinding.DialogApplyPermissionBinding
import com.obmeren.ui.base.BaseDialog

class ApplyPermissionDialog(
    private val pre: String,
    private val callback: PermissionCallback?
) :
    BaseDialog() {

    interface PermissionCallback {
        fun call()
    }

    /**
     * With an empty prefix and no callback, tapping only dismisses.
     */
    constructor(): this("", null)

    private lateinit var binding: DialogApplyPermissionBinding

    override fun initListener() {
        super.initListener()
        binding.tvOpen.setOnClickListener {
            anim(it) {
                dismiss()
                callback?.call()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.tvDes.text = "$pre，以便接下来的功能使用。"
    }

    override fun layout(): View {
        // initView and initListener read this lateinit binding, so they need layout to have run
        // first.
        binding = DialogApplyPermissionBinding.inflate(layoutInflater)
        val root: RelativeLayout = binding.root
        return root
    }
}
